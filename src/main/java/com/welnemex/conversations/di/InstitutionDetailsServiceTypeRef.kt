/*
 * Kodein TypeReference subclass that captures the InstitutionDetailsService type for runtime
 * lookups.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.network.InstitutionDetailsService
import org.kodein.di.TypeReference

class InstitutionDetailsServiceTypeRef : TypeReference<InstitutionDetailsService>()
