/*
 * Carries a submitted authenticated form as received over the network, with the same fields as the
 * form record minus status.
 */
package com.welnemex.conversations.authenticatedForms.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkAuthenticatedFormSubmission(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails,
    val timestamp: Long,
    val formName: String,
    val formId: String,
    val formVersionId: String,
    val submissionId: String
)
