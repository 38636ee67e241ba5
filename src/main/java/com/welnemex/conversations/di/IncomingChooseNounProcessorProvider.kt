/*
 * Supplies IncomingChooseNounProcessor to Kodein by resolving five collaborators from the
 * container passed to the binding. These are the choose-noun, conversation, agent and typing
 * repositories plus the network service.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.IncomingChooseNounProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Every invoke constructs a fresh processor.
 */
internal object IncomingChooseNounProcessorProvider: (NoArgBindingKodein<*>) -> IncomingChooseNounProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): IncomingChooseNounProcessor {
        // The constructor order is ChooseNounRepository, ConversationService,
        // ConversationRepository, AgentsTypingRepository, AgentRepository. Each Instance call
        // infers its result type from its TypeReference. An entry moved to a slot of a different
        // type therefore fails at compile time, not at runtime.
        return IncomingChooseNounProcessor(
                provider.dkodein.Instance(TT(object : TypeReference<ChooseNounRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<AgentsTypingRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), null))
    }
}
