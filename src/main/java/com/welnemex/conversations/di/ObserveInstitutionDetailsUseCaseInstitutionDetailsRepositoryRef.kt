/*
 * Carries InstitutionDetailsRepository as a type token for the observe provider's lookup.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import org.kodein.di.TypeReference

class ObserveInstitutionDetailsUseCaseInstitutionDetailsRepositoryRef : TypeReference<InstitutionDetailsRepository>()
