/*
 * Fetches the current user's institution document settings and stores them locally; a 200 body is
 * parsed and saved, while any other code goes to the shared error handler and returns a failed
 * sync.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.InstitutionDocumentSettingsResult
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.Logs

class SyncInstitutionDocumentSettings(
    private val api: DocumentApi,
    private val userDao: UserDao,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    suspend fun run(): SyncResult {
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()
        val response =
            api.getInstitutionDocumentSettings(userWelnemexId).await()
        if (response.code == 200) {
            // Either.catch turns a parsing exception into a failure value handed to
            // processAndSucceed instead of letting it escape run.
            val result = Either.catch { response.body(InstitutionDocumentSettingsResult::class.java) }
            return result.processAndSucceed { value ->
                Logs.pushMessageOnQueue("docsissue", "Docs settings synced with: ${value.settings.documentsNativeEnrollmentSSO}")
                // Only the 200 path writes settings, so any other code leaves the stored settings
                // unchanged.
                documentSettingsLocalDataSource.setInstitutionDocumentSettings(value.settings)
            }
        } else {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }
    }
}
