/*
 * Captures the archive-conversation use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import org.kodein.di.TypeReference

class ArchiveConversationUseCaseTypeRef : TypeReference<ArchiveConversationUseCase>()
