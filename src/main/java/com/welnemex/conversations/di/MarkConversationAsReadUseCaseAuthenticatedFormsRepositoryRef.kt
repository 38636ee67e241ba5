/*
 * Type token for AuthenticatedFormsRepository, one of the thirteen dependencies resolved for
 * MarkConversationAsReadUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import org.kodein.di.TypeReference

class MarkConversationAsReadUseCaseAuthenticatedFormsRepositoryRef : TypeReference<AuthenticatedFormsRepository>()
