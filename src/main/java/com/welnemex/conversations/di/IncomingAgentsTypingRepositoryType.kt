/*
 * Captures AgentsTypingRepository for the incoming message processor's untagged lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentsTypingRepository

import org.kodein.di.TypeReference

class IncomingAgentsTypingRepositoryType : TypeReference<AgentsTypingRepository>()
