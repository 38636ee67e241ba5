/*
 * Subclassing TypeReference captures AgentsTypingRepository as a Kodein type token for type-based
 * lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import org.kodein.di.TypeReference

internal class AgentsTypingRepositoryReference: TypeReference<AgentsTypingRepository>()
