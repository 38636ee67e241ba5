/*
 * Builds an AgentTypingProcessor for the dependency container by resolving the untagged
 * ConversationService, AgentsTypingRepository and AgentRepository bindings and passing them to its
 * constructor.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.AgentTypingProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AgentTypingProcessorProvider : (NoArgBindingKodein<*>) -> AgentTypingProcessor {
  override fun invoke(contextFactory: NoArgBindingKodein<*>): AgentTypingProcessor =
    with(contextFactory) {
    AgentTypingProcessor(
	  dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<AgentsTypingRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), tag = null)
    )
  }
}
