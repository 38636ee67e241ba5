/*
 * Kodein type token used to look up the AuthenticatedFormsRepository binding by type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import org.kodein.di.TypeReference

class AuthenticatedFormsRepositoryReference : TypeReference<AuthenticatedFormsRepository>()
