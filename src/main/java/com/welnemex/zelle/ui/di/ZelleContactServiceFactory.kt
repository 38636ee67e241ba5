/*
 * Builds a ZelleContactService for a Kodein singleton binding from the container's Retrofit and
 * one more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.contact.network.ZelleContactApi
import com.welnemex.zelle.core.contact.network.ZelleContactService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZelleContactServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZelleContactService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZelleContactService =
        singleton.dkodein.run {
            ZelleContactService(
                instance<Retrofit>().create(ZelleContactApi::class.java),
                instance()
            )
        }
}
