/*
 * Builds a HighRiskService for a Kodein singleton binding from bound Retrofit, two more bound
 * instances and a success handler from ZelleDependencies.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.highrisk.network.HighRiskApi
import com.welnemex.zelle.core.highrisk.network.HighRiskService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

/**
 * Unlike the Lazy-based factories, dependencies is a function, called again on each invoke.
 */
internal class ZelleHighRiskServiceFactory(private val dependencies: () -> ZelleDependencies): (NoArgSimpleBindingKodein<Any?>) -> HighRiskService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): HighRiskService =
        singleton.dkodein.run {
            HighRiskService(
                instance<Retrofit>().create(HighRiskApi::class.java),
                instance(),
                instance(),
                dependencies().highRiskSuccessHandler
            )
        }
}
