/*
 * Creates an AutoReplyProcessor for the Kodein container. It resolves the auto-reply data source,
 * the conversation repository and the conversation service by type, using the null tag. It then
 * hands them to the processor's constructor positionally.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.AutoReplyProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Because it implements the binding's creation function type, this object can stand in for a
 * lambda wherever Kodein expects one.
 */
internal object AutoReplyProcessorProvider : (NoArgBindingKodein<*>) -> AutoReplyProcessor {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): AutoReplyProcessor = AutoReplyProcessor(
        bindingKodein.dkodein.Instance(TT(object : TypeReference<AutoReplyDataSource>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), null),
        bindingKodein.dkodein.Instance(TT(object : TypeReference<ConversationService>() {}), null)
    )
}
