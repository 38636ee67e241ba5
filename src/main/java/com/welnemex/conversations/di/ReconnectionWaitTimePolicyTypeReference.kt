/*
 * Keeps ReconnectionWaitTimePolicy as a Kodein type token despite generic erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy
import org.kodein.di.TypeReference

public class ReconnectionWaitTimePolicyTypeReference : TypeReference<ReconnectionWaitTimePolicy>()
