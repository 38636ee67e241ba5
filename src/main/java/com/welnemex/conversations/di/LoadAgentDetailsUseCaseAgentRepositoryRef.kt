/*
 * Carries AgentRepository as a type token for the agent details provider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository
import org.kodein.di.TypeReference

class LoadAgentDetailsUseCaseAgentRepositoryRef : TypeReference<AgentRepository>()
