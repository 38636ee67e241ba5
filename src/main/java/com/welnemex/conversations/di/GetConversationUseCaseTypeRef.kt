/*
 * Captures the get-conversation use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import org.kodein.di.TypeReference

class GetConversationUseCaseTypeRef : TypeReference<GetConversationUseCase>()
