/*
 * Fetches the current user's document disclosure and stores it, but only when institution document
 * settings are saved locally and allow enrollment; otherwise run reports success without any
 * network call. A 200 response is parsed and any disclosure is handed to the disclosure manager,
 * while any other status goes to the shared error handler and becomes a failed sync.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.DocumentDisclosureResult
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class SyncDocumentsDisclosure(
    val api: DocumentApi,
    val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    val documentDisclosureManager: DocumentDisclosureManager,
    val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val documentSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings()
        if (documentSettings == null || !documentSettings.isEnrollmentEnabled()) {
            return SyncResult.Success
        }
        val response = api.getDocumentDisclosure(userDao.requireCurrentUserWelnemexId()).await()
        return if (response.code == 200) {
            // Either.catch turns a body-parsing exception into a value instead of letting it
            // escape run.
            Either.catch { response.body(DocumentDisclosureResult::class.java) }
                .processAndSucceed {
                    // A null disclosure leaves any earlier stored disclosure untouched rather than
                    // clearing it.
                    it.disclosure?.let { disclosure ->
                        documentDisclosureManager.setDocumentDisclosure(disclosure)
                    }
                }
        } else {
            defaultApiErrorHandler.handleResponse(response)
            response.toFailedSync()
        }
    }
}
