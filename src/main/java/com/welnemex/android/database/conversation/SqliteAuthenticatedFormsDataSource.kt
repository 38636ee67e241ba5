/*
 * Exposes an authenticated-forms DAO as AuthenticatedFormsDataSource, covering two record kinds:
 * forms and their submissions. Each kind has a per-conversation flow, a timestamp-ordered flow, a
 * suspending save and a suspending lookup by element id. Typed ids are unwrapped to their raw id
 * before every DAO call, and the lookups turn the DAO's Option results into nullable values.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

class SqliteAuthenticatedFormsDataSource(
    private val authenticatedFormsDao: AuthenticatedFormsDao,
) : AuthenticatedFormsDataSource {
    override fun getAuthenticatedForms(
        conversationId: ConversationId,
    ): Flow<List<AuthenticatedForm>> {
        return authenticatedFormsDao.getAuthenticatedForms(conversationId.id)
    }

    override fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>> {
        return authenticatedFormsDao.getAuthenticatedFormsOrderedByTimestamp()
    }

    override fun getAuthenticatedFormSubmissions(
        conversationId: ConversationId,
    ): Flow<List<AuthenticatedFormSubmission>> {
        return authenticatedFormsDao.getAuthenticatedFormSubmissions(conversationId.id)
    }

    override fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>> {
        return authenticatedFormsDao.getAuthenticatedFormSubmissionsOrderedByTimestamp()
    }

    /**
     * The two save overloads are chosen by the argument's static type and reach matching DAO save
     * overloads.
     */
    override suspend fun save(authenticatedForm: AuthenticatedForm) {
        authenticatedFormsDao.save(authenticatedForm)
    }

    override suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) {
        authenticatedFormsDao.save(authenticatedFormSubmission)
    }

    /**
     * Converts the DAO's Option to a plain nullable, so an absent submission comes back as null.
     * The attachment lookup, by contrast, hands its Option through unchanged.
     */
    override suspend fun getAuthenticatedFormSubmissionSync(
        elementId: AuthenticatedFormElementId,
    ): AuthenticatedFormSubmission? {
        return authenticatedFormsDao
            .getAuthenticatedFormSubmissionSync(elementId.id)
            .orNull()
    }

    /**
     * Same Option-to-null conversion as the submission lookup, keyed by the same kind of element
     * id.
     */
    override suspend fun getAuthenticatedFormSync(
        elementId: AuthenticatedFormElementId,
    ): AuthenticatedForm? {
        return authenticatedFormsDao
            .getAuthenticatedFormSync(elementId.id)
            .orNull()
    }

    /**
     * Only the form is passed to the DAO for deletion; this method makes no call for submissions
     * sharing that element id.
     */
    override suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId) {
        authenticatedFormsDao.deleteAuthenticatedForm(id.id)
    }
}
