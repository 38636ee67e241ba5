/*
 * Creates a ReconnectionWaitTimePolicy from the bound ReconnectionConfiguration and a new
 * java.util.Random.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ReconnectionConfiguration
import com.welnemex.conversations.sync.ReconnectionWaitTimePolicy
import java.util.Random
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReconnectionWaitTimePolicyProvider: (NoArgBindingKodein<*>) -> ReconnectionWaitTimePolicy {
    override fun invoke(provider: NoArgBindingKodein<*>): ReconnectionWaitTimePolicy {
        // A new Random without an explicit seed on each invoke gives every policy its own random
        // sequence. Only the configuration comes from the container.
        return ReconnectionWaitTimePolicy(provider.dkodein
                .Instance(TT(object : TypeReference<ReconnectionConfiguration>() {}), null), Random())
    }
}
