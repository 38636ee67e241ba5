/*
 * Coroutine-based counterpart of the deprecated DAO with the same seven operations. Observers
 * return Flow, and one-off reads and writes are suspend functions.
 */
package com.welnemex.android.externaltransferaccount.pending.persistence

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import kotlinx.coroutines.flow.Flow

interface PendingExternalTransferAccountLocalDataSource {

    fun observeAccount(id: PendingExternalTransferAccountId): Flow<PendingExternalTransferAccount>

    fun observeAccounts(): Flow<List<PendingExternalTransferAccount>>

    /**
     * Returns the account itself rather than an Option as the DAO does, so what happens for an
     * unknown id is left to the implementation.
     */
    suspend fun getAccount(id: PendingExternalTransferAccountId): PendingExternalTransferAccount

    suspend fun getAccounts(): List<PendingExternalTransferAccount>

    suspend fun saveAccount(account: PendingExternalTransferAccount)

    suspend fun saveAccounts(accounts: List<PendingExternalTransferAccount>)

    suspend fun deleteAccount(accountId: PendingExternalTransferAccountId)
}
