/*
 * Downloads the current user's document disclosure acceptance and saves it through the disclosure
 * manager. The work is skipped when institution document settings are absent or have enrollment
 * disabled. It uses the same guard, status check and error path as the account-settings sync,
 * reading the locally cached institution settings before any request is made.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptanceResult
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class SyncDocumentDisclosureAcceptance(
    private val api: DocumentApi,
    private val userDao: UserDao,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    internal val documentDisclosureManager: DocumentDisclosureManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    suspend fun run(): SyncResult {
        val institutionDocumentSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings()

        return if (institutionDocumentSettings == null || !institutionDocumentSettings.isEnrollmentEnabled()) {
            SyncResult.Success
        } else {
            // The request is keyed by the current user's Welnemex id, which is only read once the
            // enrollment guard has passed.
            val response = api.getUserDocumentDisclosureAcceptance(userDao.requireCurrentUserWelnemexId()).await()

            // Only exactly 200 is parsed; every other status is handed to the shared error handler
            // and returned as a failed sync.
            if (response.code == 200) {
                // Parsing failures become a Left; fatal errors are rethrown
                val acceptance: Either<Throwable, UserDocumentDisclosureAcceptanceResult> = try {
                    response.body(UserDocumentDisclosureAcceptanceResult::class.java).right()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow().left()
                }

                // A result whose acceptance is null writes nothing, so any previously stored
                // acceptance is left as it was rather than cleared.
                acceptance.processAndSucceed { result ->
                    result.acceptance?.let { acceptance ->
                        documentDisclosureManager.setUserDocumentDisclosureAcceptance(acceptance)
                    }
                }
            } else {
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
