/*
 * Awaits the details call and turns the response into an Either: a 200 status has its body mapped
 * to domain details, and any other status gives ConversationsError.
 */
package com.welnemex.conversations.institution.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.conversations.conversation.model.ConversationsError
import com.welnemex.conversations.institution.model.InstitutionDetails

private const val OK = 200

class InstitutionDetailsService(
    private val detailsApi: InstitutionDetailsApi,
) {

    suspend fun getDetails(): Either<ConversationsError, InstitutionDetails> =
        detailsApi.getDetails().await().run {
            when (code) {
                // The body is parsed into the network model first, then mapped.
                OK -> body(NetworkInstitutionDetails::class.java).toDomain().right()
                else -> ConversationsError.left()
            }
        }
}
