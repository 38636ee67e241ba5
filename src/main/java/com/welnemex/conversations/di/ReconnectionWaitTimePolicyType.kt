/*
 * Captures ReconnectionWaitTimePolicy as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy

import org.kodein.di.TypeReference

class ReconnectionWaitTimePolicyType : TypeReference<ReconnectionWaitTimePolicy>()
