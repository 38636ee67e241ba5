/*
 * Builds a SenderMessageProcessor from a message repository and a conversation service on each
 * invocation.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.SenderMessageProcessor

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SenderMessageProcessorProvider : 
    (NoArgBindingKodein<*>) -> SenderMessageProcessor {

    /**
     * Invokes the provider without any argument.
     */
    override fun invoke(provide: NoArgBindingKodein<*>): SenderMessageProcessor {
        // Both lookups use a null tag, and their order follows the constructor.
        return SenderMessageProcessor(provide.dkodein.Instance(TT(SenderMessageRepositoryType()), null),
        provide.dkodein.Instance(TT(SenderConversationServiceType()), null))
    }
}
