/*
 * Builds a ZelleEnrollmentService for a Kodein singleton binding from the container's Retrofit and
 * one more bound instance.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentApi
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

internal object ZelleEnrollmentServiceFactory : (NoArgSimpleBindingKodein<Any?>) -> ZelleEnrollmentService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<Any?>): ZelleEnrollmentService =
        singleton.dkodein.run {
            ZelleEnrollmentService(
                instance<Retrofit>().create(ZelleEnrollmentApi::class.java),
                instance()
            )
        }
}
