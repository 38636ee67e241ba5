/*
 * Creates the ScreenRegistry from the cancellation-tagged Job in the container and a fixed 120000L
 * value.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.ScreenRegistry

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ScreenRegistrySingleton : 
    (NoArgSimpleBindingKodein<*>) -> ScreenRegistry {

    /**
     * Creates the instance of type ScreenRegistry
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): ScreenRegistry {
        // Only a Job bound under the cancellation tag matches. An untagged Job is not used.
        return ScreenRegistry(singleton.dkodein.Instance(TT(CancellationJobType()), "cancellation"),
        120000L)
    }
}
