/*
 * Reads authenticated forms and their submissions from AuthenticatedFormsDataSource and swaps each
 * item's author for the agent that AgentLocalDataSource holds under that author's userId, keeping
 * the stored author when none is found. The streaming reads map every emission of the data
 * source's Flow, so the agent lookups run again whenever the stored list changes. The suspend
 * newest-item reads use only the first emission. Deletes and saves go straight to the data source
 * without any agent lookup.
 */
package com.welnemex.conversations.authenticatedForms.persistence

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AuthenticatedFormsRepository(
    private val formsDataSource: AuthenticatedFormsDataSource,
    private val agentDataSource: AgentLocalDataSource
) {
    fun getAuthenticatedForms(conversationId: ConversationId): Flow<List<AuthenticatedForm>> =
        formsDataSource
            .getAuthenticatedForms(conversationId)
            .map { it.map { form -> form.hydrateWithAgent() } }

    /**
     * Uses only the first emitted list and picks the latest date, so forms dated 1 and 3 give the
     * one dated 3; an empty list gives null.
     */
    suspend fun getNewestAuthenticatedForms(conversationId: ConversationId): AuthenticatedForm? =
        getAuthenticatedForms(conversationId).first().maxByOrNull { it.date }

    fun getNewestAuthenticatedForms(): Flow<Map<ConversationId, AuthenticatedForm>> =
        formsDataSource.getAuthenticatedFormsOrderedByTimestamp().map {
            // groupBy keeps the source's timestamp order, and the first form of each group is
            // kept, so which form counts as newest follows the ordering direction of
            // getAuthenticatedFormsOrderedByTimestamp; only that kept form is hydrated, one agent
            // lookup per conversation.
            it.groupBy { form -> form.conversationId }
                .mapValues { form -> form.value.first().hydrateWithAgent() }
        }

    fun getAuthenticatedFormSubmissions(
        conversationId: ConversationId
    ): Flow<List<AuthenticatedFormSubmission>> =
        formsDataSource
            .getAuthenticatedFormSubmissions(conversationId)
            .map { it.map { submission -> submission.hydrateWithAgent() } }

    suspend fun getNewestAuthenticatedFormSubmissions(
        conversationId: ConversationId
    ): AuthenticatedFormSubmission? =
        getAuthenticatedFormSubmissions(conversationId).first().maxByOrNull { it.date }

    fun getNewestAuthenticatedFormSubmissions(): Flow<Map<ConversationId, AuthenticatedFormSubmission>> =
        formsDataSource.getAuthenticatedFormSubmissionsOrderedByTimestamp().map {
            // As with forms, the first submission per conversation in the source's order is kept,
            // and only that one is hydrated.
            it.groupBy { submission -> submission.conversationId }
                .mapValues { submission -> submission.value.first().hydrateWithAgent() }
        }

    /**
     * A null from the data source skips the agent lookup and is returned as null.
     */
    suspend fun getAuthenticatedForm(
        authenticatedFormElementId: AuthenticatedFormElementId
    ): AuthenticatedForm? =
        formsDataSource.getAuthenticatedFormSync(authenticatedFormElementId)?.hydrateWithAgent()

    suspend fun getAuthenticatedFormSubmission(
        authenticatedFormElementId: AuthenticatedFormElementId
    ): AuthenticatedFormSubmission? =
        formsDataSource.getAuthenticatedFormSubmissionSync(authenticatedFormElementId)?.hydrateWithAgent()

    suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId) {
        formsDataSource.deleteAuthenticatedForm(id)
    }

    suspend fun save(authenticatedForm: AuthenticatedForm) {
        formsDataSource.save(authenticatedForm)
    }

    suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) {
        formsDataSource.save(authenticatedFormSubmission)
    }

    /**
     * The copy changes only author: None from getAgent keeps the stored author, and Some replaces
     * it with the agent found.
     */
    private suspend fun AuthenticatedForm.hydrateWithAgent() =
        copy(
            author =
                when (val option = agentDataSource.getAgent(this.author.userId)) {
                    is None -> author
                    is Some -> option.value
                }
        )

    private suspend fun AuthenticatedFormSubmission.hydrateWithAgent() =
        copy(
            author =
                when (val option = agentDataSource.getAgent(this.author.userId)) {
                    is None -> author
                    is Some -> option.value
                }
        )
}
