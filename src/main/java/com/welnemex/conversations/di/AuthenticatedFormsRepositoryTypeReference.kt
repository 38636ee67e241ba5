/*
 * Kodein type token that keeps AuthenticatedFormsRepository as a runtime-readable generic type
 * argument.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import org.kodein.di.TypeReference

internal class AuthenticatedFormsRepositoryTypeReference: TypeReference<AuthenticatedFormsRepository>()
