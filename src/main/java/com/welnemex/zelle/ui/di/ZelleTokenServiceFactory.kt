/*
 * Builds a ZelleTokenService for a Kodein singleton binding from the container's Retrofit and one
 * more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.token.network.ZelleTokenApi
import com.welnemex.zelle.core.token.network.ZelleTokenService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZelleTokenServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZelleTokenService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZelleTokenService =
        singleton.dkodein.run {
            ZelleTokenService(
                instance<Retrofit>().create(ZelleTokenApi::class.java),
                instance()
            )
        }
}
