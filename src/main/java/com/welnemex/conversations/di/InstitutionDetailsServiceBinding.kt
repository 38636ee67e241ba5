/*
 * Kodein binding that builds an InstitutionDetailsService from a single dependency resolved from
 * the container by the constructor's parameter type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.network.InstitutionDetailsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object InstitutionDetailsServiceBinding : (NoArgSimpleBindingKodein<*>) -> InstitutionDetailsService {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>) = InstitutionDetailsService(binding.instance())
}
