/*
 * Creates an ArchiveConversationProcessor from the container's untagged ConversationRepository and
 * ConversationsService bindings, resolving both each time invoke runs.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ArchiveConversationProcessorProvider : (NoArgBindingKodein<*>) -> ArchiveConversationProcessor {
  override fun invoke(contextFactory: NoArgBindingKodein<*>): ArchiveConversationProcessor =
    with(contextFactory) {
    // Arguments are positional, so the repository stays first and the service second to match the
    // constructor.
    ArchiveConversationProcessor(
	  dkodein.Instance(TT(object : TypeReference<ConversationRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<ConversationsService>() {}), tag = null)
    )
  }
}
