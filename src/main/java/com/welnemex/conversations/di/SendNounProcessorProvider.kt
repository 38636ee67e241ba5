/*
 * Builds a SendNounProcessor from the untagged NounRepository and ConversationService bindings.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.SendNounProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object SendNounProcessorProvider: (NoArgBindingKodein<*>) -> SendNounProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): SendNounProcessor {
        // Unlike the incoming noun processor, this one receives only the noun repository and the
        // network service, with no conversation, typing or agent repositories.
        return SendNounProcessor(
                provider.dkodein.Instance(TT(object : TypeReference<NounRepository>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null))
    }
}
