/*
 * Sends the current user's acceptance of a document disclosure to the server and, on success,
 * stores the returned acceptance locally. run looks up the user id, builds a request from the
 * disclosure's uuid, awaits the API call, then branches on the HTTP status code. Only a 200
 * response can yield DisclosureAccepted, and every other code yields FailedToAcceptDisclosure.
 */
package com.welnemex.android.document.usecase

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptanceRequest
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptanceResult
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.body
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class AcceptDocumentDisclosureUseCase(
    private val developerOptions: DeveloperOptionsManager,
    private val userDao: UserDao,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val api: DocumentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<DocumentDisclosureId, Either<FailedToAcceptDisclosure, DisclosureAccepted>>(
    dispatchers
) {
    override suspend fun run(
        params: DocumentDisclosureId
    ): Either<FailedToAcceptDisclosure, DisclosureAccepted> {

        val userWelnemexId = userDao.requireCurrentUserWelnemexId()
        val acceptance = UserDocumentDisclosureAcceptanceRequest(disclosureId = params.uuid)
        val response = api.acceptDocumentDisclosure(
            userId = userWelnemexId,
            request =  acceptance,
        ).await()
        // On 200, a body that throws while being read still ends as FailedToAcceptDisclosure,
        // because Either.catch turns the exception into a Left that mapLeft replaces.
        return when (response.code) {
            200 ->
                Either.catch { response.body<UserDocumentDisclosureAcceptanceResult>() }
                    .map {
                        // A null acceptance in the result is not stored, yet the call still
                        // reports DisclosureAccepted.
                        it.acceptance?.let { documentDisclosureManager.setUserDocumentDisclosureAcceptance(it) }
                        DisclosureAccepted
                    }
                    .mapLeft { FailedToAcceptDisclosure }

            else -> {
                // Any non-200 code, such as 401 or 500, goes to the shared error handler before
                // the Left is returned.
                defaultApiErrorHandler.handleResponse(response)
                FailedToAcceptDisclosure.left()
            }
        }
    }
}
