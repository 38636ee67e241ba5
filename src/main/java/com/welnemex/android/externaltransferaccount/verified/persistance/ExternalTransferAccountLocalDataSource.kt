/*
 * Coroutine form of the account storage contract. It offers suspend writes and Flow streams, but
 * no one-shot reads, so current values come only from observing.
 */
package com.welnemex.android.externaltransferaccount.verified.persistance

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

import kotlinx.coroutines.flow.Flow

interface ExternalTransferAccountLocalDataSource {

    /**
     * A nullable element marks a missing account here, where the Rx contract uses Option.
     */
    fun observeAccount(id: ExternalTransferAccountId): Flow<ExternalTransferAccount?>

    fun observeAccounts(): Flow<List<ExternalTransferAccount>>

    suspend fun saveAccount(account: ExternalTransferAccount)

    suspend fun saveAccounts(accounts: List<ExternalTransferAccount>)

    suspend fun deleteAccount(verifiedAccountId: ExternalTransferAccountId)

}
