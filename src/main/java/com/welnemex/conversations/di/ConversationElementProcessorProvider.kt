/*
 * Builds a ConversationElementProcessor by resolving its four processor dependencies from the
 * Kodein container each time invoke runs. The object fits the function type Kodein uses for
 * provider bindings.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ConversationElementProcessorProvider: (NoArgBindingKodein<*>) -> ConversationElementProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): ConversationElementProcessor {
        // Arguments are positional, so their order must match the ConversationElementProcessor
        // constructor. Each anonymous TypeReference subclass keeps the full type for lookup, and
        // the null tag selects the untagged binding. A missing binding makes Kodein throw during
        // resolution.
        return ConversationElementProcessor(
                provider.dkodein.Instance(TT(object : TypeReference<SenderMessageProcessor>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<SendNounProcessor>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<ConversationReadMarkerProcessor>() {}), null),
                provider.dkodein.Instance(TT(object : TypeReference<UploadAttachmentProcessor>() {}), null))
    }
}
