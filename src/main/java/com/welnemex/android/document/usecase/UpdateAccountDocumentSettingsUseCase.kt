/*
 * Saves document settings on the server, then mirrors them in the local cache. The caller passes
 * either a list of per-account settings or one settings value for all accounts. That choice picks
 * both the API endpoint and, after a 200 response, the local update. Any other status goes to the
 * default error handler and returns false, with the cache left as it was.
 */
package com.welnemex.android.document.usecase

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.First
import arrow.generic.coproduct2.Second
import arrow.generic.coproduct2.fold
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.UpdateAllAccountsDocumentSettingsBody
import com.welnemex.android.document.network.UpdatePerAccountDocumentSettingsBody
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao

class UpdateAccountDocumentSettingsUseCase(
    private val developerOptions: DeveloperOptionsManager,
    private val api: DocumentApi,
    private val userDao: UserDao,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(
        params: Coproduct2<
                List<AccountDocumentsSettings>,
                DocumentsSettings
        >
    ): Boolean {
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()
        // fold runs the first lambda for a First (the per-account list) and the second for a
        // Second (all accounts); await suspends until that request's response arrives.
        val networkCall = params.fold(
            { perAccount ->
                api.updatePerAccountDocumentSettings(userWelnemexId, UpdatePerAccountDocumentSettingsBody(perAccount))
            },
            { allAccounts ->
                api.updateAllAccountsDocumentSettings(userWelnemexId, UpdateAllAccountsDocumentSettingsBody(allAccounts))
            }
        ).await()
        // Only status 200 counts as success, so a 204, for example, is also treated as an error.
        if (networkCall.code != 200) {
            defaultApiErrorHandler.handleResponse(networkCall)
            return false
        }
        // Mirror the saved settings in the local cache
        when (params) {
            is First -> {
                // Settings are written one account at a time; an empty list writes nothing but
                // still returns true.
                params.a.forEach {
                    documentSettingsLocalDataSource.updateAccountDocumentSettingsForAccount(it)
                }
            }
            is Second -> {
                documentSettingsLocalDataSource.setAllAccountsDocumentSettings(params.b)
            }
        }
        return true
    }
}
