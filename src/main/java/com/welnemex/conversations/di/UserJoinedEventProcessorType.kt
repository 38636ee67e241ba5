/*
 * Captures UserJoinedEventProcessor as a generic type for Kodein lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor

import org.kodein.di.TypeReference

class UserJoinedEventProcessorType : TypeReference<UserJoinedEventProcessor>()
