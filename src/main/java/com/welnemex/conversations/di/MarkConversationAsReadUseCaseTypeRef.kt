/*
 * Captures the mark-as-read use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseTypeRef : TypeReference<MarkConversationAsReadUseCase>()
