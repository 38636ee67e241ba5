/*
 * Wires a UserJoinedEventProcessor from five container bindings, ConversationRepository,
 * AgentJoinTimeRepository, AgentRepository, UserDataSource and ConversationService, all looked up
 * without a tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.UserJoinedEventProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object UserJoinedEventProcessorProvider : (NoArgBindingKodein<*>) -> UserJoinedEventProcessor {
  /**
   * Resolution happens inside invoke, so Kodein reports a missing binding for any of the five when
   * the processor is built, not when the module is declared.
   */
  override fun invoke(contextFactory: NoArgBindingKodein<*>): UserJoinedEventProcessor =
    with(contextFactory) {
    // The order mirrors the constructor's parameters, and reordering breaks positional matching.
    UserJoinedEventProcessor(
	  dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<AgentJoinTimeRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<UserDataSource>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), tag = null)
    )
  }
}
