/*
 * Records InstitutionDetailsService as a reified Kodein type token by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.network.InstitutionDetailsService
import org.kodein.di.TypeReference

class InstitutionDetailsServiceRef : TypeReference<InstitutionDetailsService>()
