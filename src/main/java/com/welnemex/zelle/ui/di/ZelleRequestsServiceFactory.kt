/*
 * Builds a ZelleRequestsService for a Kodein singleton binding from the container's Retrofit and
 * one more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.request.network.ZelleRequestsApi
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZelleRequestsServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZelleRequestsService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZelleRequestsService =
        singleton.dkodein.run {
            ZelleRequestsService(
                instance<Retrofit>().create(ZelleRequestsApi::class.java),
                instance()
            )
        }
}
