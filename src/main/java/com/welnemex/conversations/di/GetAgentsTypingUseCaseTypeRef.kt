/*
 * Captures the agents-typing use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import org.kodein.di.TypeReference

class GetAgentsTypingUseCaseTypeRef : TypeReference<GetAgentsTypingUseCase>()
