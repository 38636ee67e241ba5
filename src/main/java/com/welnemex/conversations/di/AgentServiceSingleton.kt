/*
 * Supplies an AgentService for a Kodein singleton binding, wiring it to the container's AgentsApi
 * and NetworkTaskRegistry.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.network.AgentsApi
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AgentServiceSingleton : (NoArgSimpleBindingKodein<*>) -> AgentService {
    /**
     * Both lookups are untagged, so each takes the default binding for its type.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): AgentService =
        AgentService(
            singleton.instance<AgentsApi>(),
            singleton.instance<NetworkTaskRegistry>()
        )
}
