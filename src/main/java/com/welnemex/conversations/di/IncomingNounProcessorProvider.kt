/*
 * Supplies IncomingNounProcessor to Kodein, mirroring the choose-noun provider but with
 * NounRepository in the first slot. The other four dependencies are resolved identically.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.IncomingNounProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object IncomingNounProcessorProvider: (NoArgBindingKodein<*>) -> IncomingNounProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): IncomingNounProcessor {
        // Each lookup passes a null tag, so only untagged bindings of these types qualify. If the
        // container lacks one, construction fails here rather than later inside the processor.
        return IncomingNounProcessor(
                provider.dkodein.Instance(TT(object : TypeReference<NounRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<AgentsTypingRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), null))
    }
}
