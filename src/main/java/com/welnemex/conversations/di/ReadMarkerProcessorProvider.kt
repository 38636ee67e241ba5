/*
 * Builds a ReadMarkerProcessor from the container's ConversationService and
 * ConversationRepository, resolved on every invoke.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.ReadMarkerProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReadMarkerProcessorProvider: (NoArgBindingKodein<*>) -> ReadMarkerProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): ReadMarkerProcessor {
        // Both dependencies come from untagged bindings. The service-then-repository order follows
        // the processor constructor and matches the relative order used by the incoming
        // processors.
        return ReadMarkerProcessor(
                provider.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null))
    }
}
