/*
 * Declares storage access for authenticated forms and their submissions, keyed by conversation or
 * by form element id. Reads come in two shapes: Flow-returning list queries for observing data,
 * and suspend one-shot lookups named Sync whose result is nullable.
 */
package com.welnemex.conversations.authenticatedForms.persistence

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface AuthenticatedFormsDataSource {

    fun getAuthenticatedFormSubmissions(conversationId: ConversationId): Flow<List<AuthenticatedFormSubmission>>

    fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>>

    suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission)

    suspend fun getAuthenticatedFormSubmissionSync(elementId: AuthenticatedFormElementId): AuthenticatedFormSubmission?

    fun getAuthenticatedForms(conversationId: ConversationId): Flow<List<AuthenticatedForm>>

    fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>>

    suspend fun save(authenticatedForm: AuthenticatedForm)

    /**
     * Forms can be deleted by id, but no delete operation is declared for submissions.
     */
    suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId)

    suspend fun getAuthenticatedFormSync(elementId: AuthenticatedFormElementId): AuthenticatedForm?
}
