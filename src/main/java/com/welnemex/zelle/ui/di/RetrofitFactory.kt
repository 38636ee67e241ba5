/*
 * Supplies the Retrofit instance to a Kodein singleton binding, taking it from the lazily created
 * ZelleDependencies.
 */
package com.welnemex.zelle.ui.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

internal class RetrofitFactory(private val dependencies: Lazy<ZelleDependencies>) : (NoArgSimpleBindingKodein<Any?>) -> Retrofit {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): Retrofit =
        dependencies.value.retrofit
}
