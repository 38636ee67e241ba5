/*
 * Captures the user-typing use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import org.kodein.di.TypeReference

class NotifyUserTypingUseCaseTypeRef : TypeReference<NotifyUserTypingUseCase>()
