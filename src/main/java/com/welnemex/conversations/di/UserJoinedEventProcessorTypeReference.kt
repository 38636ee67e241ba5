/*
 * Captures UserJoinedEventProcessor as a runtime type token for Kodein binding lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import org.kodein.di.TypeReference

public class UserJoinedEventProcessorTypeReference : TypeReference<UserJoinedEventProcessor>()
