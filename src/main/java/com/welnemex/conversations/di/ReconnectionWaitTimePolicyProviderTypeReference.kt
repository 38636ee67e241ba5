/*
 * Captures ReconnectionWaitTimePolicy, the same type as ReconnectionWaitTimePolicyTypeReference,
 * as a Kodein token.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy
import org.kodein.di.TypeReference

public class ReconnectionWaitTimePolicyProviderTypeReference : TypeReference<ReconnectionWaitTimePolicy>()
