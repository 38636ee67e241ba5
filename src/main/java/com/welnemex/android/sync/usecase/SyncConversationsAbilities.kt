/*
 * Fetches which conversation nouns are enabled and saves them through the abilities DAO when the
 * server answers 200. A non-200 reply goes to the default error handler and is returned as a
 * failed sync. A body that fails to parse is caught by Either.catch rather than thrown.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.network.SyncApi
import java.net.HttpURLConnection

class SyncConversationsAbilities(
    private val api: SyncApi,
    private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val response = api.getConversationsAbilities().await()

        // Checked before parsing, so an error body is never read as an abilities response.
        if (response.code != HttpURLConnection.HTTP_OK) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }

        // The two flags are copied into a single ConversationsAbilities record, which is handed to
        // the DAO in one call.
        return Either.catch { response.body(ConversationsAbilitiesResponse::class.java) }
            .processAndSucceed { conversationsResponse ->
                val conversationsAbilities =
                    ConversationsAbilities(
                        transactionNounsEnabled = conversationsResponse.nouns.transactions,
                        accountNounsEnabled = conversationsResponse.nouns.accounts,
                    )
                // The transactions noun maps to transaction nouns, and the accounts noun
                // to account nouns.
                conversationsAbilitiesDao.updateConversationsAbilities(conversationsAbilities)
            }
    }
}
