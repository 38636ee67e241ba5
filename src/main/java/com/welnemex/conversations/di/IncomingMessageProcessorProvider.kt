/*
 * Builds an IncomingMessageProcessor from five container lookups each time the provider is
 * invoked. The lookups cover message, conversation and agent repositories, a conversation service
 * and a typing repository. Each is fetched with a null tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.IncomingMessageProcessor

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object IncomingMessageProcessorProvider : 
    (NoArgBindingKodein<*>) -> IncomingMessageProcessor {

    /**
     * Invokes the provider without any argument.
     */
    override fun invoke(provide: NoArgBindingKodein<*>): IncomingMessageProcessor {
        // Order is positional and must match the IncomingMessageProcessor constructor.
        return IncomingMessageProcessor(provide.dkodein.Instance(TT(IncomingMessageRepositoryType()), null),
        provide.dkodein.Instance(TT(IncomingConversationRepositoryType()), null),
        provide.dkodein.Instance(TT(IncomingAgentRepositoryType()), null),
        provide.dkodein.Instance(TT(IncomingConversationServiceType()), null),
        provide.dkodein.Instance(TT(IncomingAgentsTypingRepositoryType()), null))
    }
}
