/*
 * Captures the create-conversation use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import org.kodein.di.TypeReference

class CreateNewConversationUseCaseTypeRef : TypeReference<CreateNewConversationUseCase>()
