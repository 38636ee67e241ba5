/*
 * A Kodein type reference that pins UserJoinedEventProcessor so the type survives erasure.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import org.kodein.di.TypeReference

class UserJoinedEventProcessorTypeRef : TypeReference<UserJoinedEventProcessor>()
