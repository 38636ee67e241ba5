/*
 * Assembles a HydrateMessageAgentDetailsProcessor by resolving an AgentRepository, an AgentService
 * and a DateTimeFactory from the container's untagged bindings.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.sync.processor.HydrateMessageAgentDetailsProcessor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Implementing the function type directly lets this object be handed to Kodein wherever a
 * no-argument creator lambda is expected.
 */
internal object HydrateMessageAgentDetailsProcessorProvider : (NoArgBindingKodein<*>) -> HydrateMessageAgentDetailsProcessor {
  override fun invoke(contextFactory: NoArgBindingKodein<*>): HydrateMessageAgentDetailsProcessor =
    with(contextFactory) {
    HydrateMessageAgentDetailsProcessor(
	  dkodein.Instance(TT(object : TypeReference<AgentRepository>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<AgentService>() {}), tag = null),
	  dkodein.Instance(TT(object : TypeReference<DateTimeFactory>() {}), tag = null)
    )
  }
}
