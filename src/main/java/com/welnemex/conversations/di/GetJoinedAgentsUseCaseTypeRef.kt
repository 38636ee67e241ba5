/*
 * Captures the joined-agents use case type so Kodein can resolve it at runtime.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import org.kodein.di.TypeReference

class GetJoinedAgentsUseCaseTypeRef : TypeReference<GetJoinedAgentsUseCase>()
