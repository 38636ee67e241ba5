/*
 * Builds a ZelleActivityService for a Kodein singleton binding from the container's Retrofit and
 * one more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.activity.network.ZelleActivityApi
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZelleActivityServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZelleActivityService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZelleActivityService =
        singleton.dkodein.run {
            ZelleActivityService(
                instance<Retrofit>().create(ZelleActivityApi::class.java),
                instance()
            )
        }
}
