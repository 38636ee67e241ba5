/*
 * Kodein type token used to look up the AgentRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository
import org.kodein.di.TypeReference

class AgentRepositoryReference : TypeReference<AgentRepository>()
