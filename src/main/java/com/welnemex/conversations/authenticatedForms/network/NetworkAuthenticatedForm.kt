/*
 * Holds an authenticated form element as it arrives over the network, with plain strings and a
 * numeric timestamp, before it is mapped to the domain model.
 */
package com.welnemex.conversations.authenticatedForms.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

/**
 * The timestamp is read as epoch milliseconds, and the status string must match exactly to be
 * recognized.
 */
data class NetworkAuthenticatedForm(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails,
    val timestamp: Long,
    val formName: String,
    val formId: String,
    val formVersionId: String,
    val submissionId: String,
    val status: String
)
