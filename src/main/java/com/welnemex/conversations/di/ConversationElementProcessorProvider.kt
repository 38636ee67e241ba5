package com.welnemex.conversations.di

import com.welnemex.conversations.sync.processor.ConversationElementProcessor
import com.welnemex.conversations.sync.processor.ConversationReadMarkerProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.conversations.sync.processor.SenderMessageProcessor
import com.welnemex.conversations.sync.processor.UploadAttachmentProcessor
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ConversationElementProcessorProvider: (NoArgBindingKodein<*>) -> ConversationElementProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): ConversationElementProcessor {
        val aware = provider as DKodeinAware
        // The four sub-processors are resolved from the container rather than built here, so each
        // one's own binding decides sharing. Order follows the constructor.
        return ConversationElementProcessor(
                aware.dkodein.Instance(TT(object : TypeReference<SenderMessageProcessor>() {}), null),
                aware.dkodein.Instance(TT(object : TypeReference<SendNounProcessor>() {}), null),
                aware.dkodein.Instance(TT(object : TypeReference<ConversationReadMarkerProcessor>() {}), null),
                aware.dkodein.Instance(TT(object : TypeReference<UploadAttachmentProcessor>() {}), null))
    }
}
