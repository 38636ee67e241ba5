/*
 * Fetches the current user's document settings from the server and stores them locally, but only
 * when the institution's cached document settings exist and have enrollment enabled. run reads
 * those institution settings first, and getAccountSettings uses their enrollment flow to choose
 * the per-account or the all-or-none endpoint. The parsed settings are written back to the
 * matching setter on the same local data source. Non-200 responses are passed to the shared error
 * handler before being turned into a failed sync result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.network.AllAccountsDocumentSettingsResult
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.PerAccountDocumentSettingsResult
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class SyncDocumentAccountSettings(
    val api: DocumentApi,
    val userDao: UserDao,
    internal val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    suspend fun run(): SyncResult {
        val institutionDocumentSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings()

        // Missing institution settings and settings with enrollment disabled both end as Success
        // with no network call, so a user whose institution has no document enrollment never has
        // the current user id read here.
        return if (institutionDocumentSettings == null || !institutionDocumentSettings.isEnrollmentEnabled()) {
            SyncResult.Success
        } else {
            getAccountSettings(
                userId = userDao.requireCurrentUserWelnemexId(),
                enrollmentFlow = institutionDocumentSettings.enrollmentFlow
            )
        }
    }

    /**
     * A null enrollmentFlow also ends as Success without a request, even though enrollment was
     * already found to be enabled.
     */
    private suspend fun getAccountSettings(userId: String, enrollmentFlow: DocumentsEnrollmentFlow?): SyncResult =
        when (enrollmentFlow) {
            DocumentsEnrollmentFlow.PER_ACCOUNT -> {
                val response = api.getPerAccountDocumentSettings(userId).await()

                // Only exactly 200 is parsed; any other status, including other 2xx codes, takes
                // the error branch.
                if (response.code == 200) {
                    // Parsing failures become a Left; fatal errors are rethrown
                    val per: Either<Throwable, PerAccountDocumentSettingsResult> = try {
                        response.body(PerAccountDocumentSettingsResult::class.java).right()
                    } catch (e: Throwable) {
                        e.nonFatalOrThrow().left()
                    }

                    per.processAndSucceed { result ->
                        documentSettingsLocalDataSource.setPerAccountDocumentSettings(result.settings)
                    }
                } else {
                    // The shared handler sees the response first, then the same response becomes
                    // the failed SyncResult, so both always happen together on a non-200 status.
                    defaultApiErrorHandler.handleResponse(response)
                    response.toFailedSync()
                }
            }

            // This branch mirrors PER_ACCOUNT but calls a different endpoint, parses a different
            // result type and writes through setAllAccountsDocumentSettings, so each flow updates
            // only its own stored settings.
            DocumentsEnrollmentFlow.ALL_OR_NONE -> {
                val response = api.getAllAccountsDocumentSettings(userId).await()

                if (response.code == 200) {
                    // Parsing failures become a Left; fatal errors are rethrown
                    val all: Either<Throwable, AllAccountsDocumentSettingsResult> = try {
                        response.body(AllAccountsDocumentSettingsResult::class.java).right()
                    } catch (e: Throwable) {
                        e.nonFatalOrThrow().left()
                    }

                    all.processAndSucceed { result ->
                        documentSettingsLocalDataSource.setAllAccountsDocumentSettings(result.settings)
                    }
                } else {
                    defaultApiErrorHandler.handleResponse(response)
                    response.toFailedSync()
                }
            }

            null -> SyncResult.Success
        }
}
