/*
 * Subclasses Kodein TypeReference so the ConversationsService type is captured at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.network.ConversationsService
import org.kodein.di.TypeReference

class ConversationsServiceTypeRef : TypeReference<ConversationsService>()
