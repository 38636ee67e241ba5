/*
 * Wraps the bound GetRemoteConversationsUseCase in a new SyncConversationsProcessor whenever
 * Kodein calls this provider.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.conversations.sync.processor.SyncConversationsProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Because it is a function object, this provider can be passed directly where Kodein expects a
 * binding lambda with a no-argument context.
 */
internal object SyncConversationsProcessorProvider: (NoArgBindingKodein<*>) -> SyncConversationsProcessor {
    override fun invoke(provider: NoArgBindingKodein<*>): SyncConversationsProcessor {
        // The null tag matches only the untagged binding.
        return SyncConversationsProcessor(provider.dkodein
                .Instance(TT(object : TypeReference<GetRemoteConversationsUseCase>() {}), null))
    }
}
