/*
 * Supplies a RegDUserSettingsDataSource to a Kodein provider binding by reading it from
 * ZelleDependencies.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource
import org.kodein.di.bindings.NoArgBindingKodein

internal class RegDUserSettingsDataSourceFactory(private val dependencies: Lazy<ZelleDependencies>): (NoArgBindingKodein<Any?>) -> RegDUserSettingsDataSource {
    /**
     * Reading value initializes the Lazy holder on the first call, and later calls reuse it.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): RegDUserSettingsDataSource =
        dependencies.value.regDUserSettingsDataSource
}
