/*
 * Captures AgentRepository for the incoming message processor's untagged lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository

import org.kodein.di.TypeReference

class IncomingAgentRepositoryType : TypeReference<AgentRepository>()
