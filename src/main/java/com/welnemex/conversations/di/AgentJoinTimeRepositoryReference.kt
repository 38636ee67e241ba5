/*
 * Kodein type token used to look up the AgentJoinTimeRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import org.kodein.di.TypeReference

class AgentJoinTimeRepositoryReference : TypeReference<AgentJoinTimeRepository>()
