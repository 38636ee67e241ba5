/*
 * Supplies a UsernameDataSource to a Kodein provider binding by reading it from ZelleDependencies.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.UsernameDataSource
import org.kodein.di.bindings.NoArgBindingKodein

internal class UsernameDataSourceFactory(private val dependencies: Lazy<ZelleDependencies>) : (NoArgBindingKodein<Any?>) -> UsernameDataSource {
    /**
     * Reading value initializes the Lazy holder the first time it is used.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): UsernameDataSource =
        dependencies.value.usernameDataSource
}
