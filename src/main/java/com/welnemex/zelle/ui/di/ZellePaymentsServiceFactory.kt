/*
 * Builds a ZellePaymentsService for a Kodein singleton binding from the container's Retrofit and
 * one more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.payment.network.ZellePaymentsApi
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZellePaymentsServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZellePaymentsService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZellePaymentsService =
        singleton.dkodein.run {
            ZellePaymentsService(
                instance<Retrofit>().create(ZellePaymentsApi::class.java),
                instance()
            )
        }
}
