/*
 * Adapts a TransferAccountDao to the TransferAccountLocalDataSource interface by forwarding each
 * call with its arguments unchanged. Single-item reads come back from the DAO as values that
 * orNull() turns into nullable results, so a missing account surfaces as null. Streams come from
 * the DAO as reactive publishers, and asFlow() turns them into coroutine Flows. Writes, deletes
 * and reconciliation are passed straight through, with no checks or transactions added here.
 */
package com.welnemex.android.database.transferaccount

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.persistence.TransferAccountDao
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

internal class SqliteTransferAccountLocalDataSource(
    private val transferAccountDao: TransferAccountDao
): TransferAccountLocalDataSource {
    override suspend fun getLinkedTransferAccountByAccountId(accountId: AccountId): LinkedTransferAccount? {
        return transferAccountDao.getLinkedTransferAccountByAccountId(accountId).orNull()
    }

    /**
     * Each emission from the DAO's publisher is unwrapped with orNull(), so while no linked
     * account exists for the id the Flow emits null instead of a value.
     */
    override fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flow<LinkedTransferAccount?> {
        return transferAccountDao.observeLinkedTransferAccountByAccountId(accountId)
            .asFlow()
            .map {
                it.orNull()
            }
    }

    /**
     * Reads by transfer account id. A missing row gives null, not an exception.
     */
    override suspend fun getTransferAccount(transferAccountId: TransferAccountId): TransferAccount? {
        return transferAccountDao.readTransferAccount(transferAccountId).orNull()
    }

    override suspend fun getExternalTransferAccount(id: TransferAccountId): ExternalTransferAccount? {
        return transferAccountDao.getExternalTransferAccount(id).orNull()
    }

    override suspend fun updateTransferAccount(
        transferAccount: TransferAccount,
        isTransferToAccount: Boolean
    ) {
        transferAccountDao.updateTransferAccount(transferAccount, isTransferToAccount)
    }

    /**
     * Matching the given list against stored rows is done entirely by the DAO call. This method
     * adds no filtering, ordering or transaction of its own.
     */
    override suspend fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>) {
        transferAccountDao.reconcileTransferAccounts(transferAccounts)
    }

    /**
     * The list is passed through as emitted, so its order is whatever the DAO publishes.
     */
    override fun observeTransferAccounts(): Flow<List<TransferAccount>> {
        return transferAccountDao.observeTransferAccounts().asFlow()
    }

    override suspend fun transferAccountsOrderedByType(): List<TransferAccount> {
        return transferAccountDao.transferAccountsOrderedByType()
    }

    override suspend fun allExternalTransferAccounts(): List<ExternalTransferAccount> {
        return transferAccountDao.allExternalTransferAccounts()
    }

    override suspend fun updateExternalTransferAccountName(transferAccountId: TransferAccountId, accountName: String) {
        transferAccountDao.updateExternalTransferAccountName(transferAccountId, accountName)
    }

    /**
     * Unlike the linked-account stream, these emissions are lists and are not unwrapped. An empty
     * list means no pending accounts.
     */
    override fun externalTransferAccountsWithPendingStatus(): Flow<List<ExternalTransferAccount>> {
        return transferAccountDao.externalTransferAccountsWithPendingStatus().asFlow()
    }

    /**
     * The id and the timestamp are both handed to the DAO, which decides how the timestamp is
     * applied.
     */
    override suspend fun markExternalTransferAccountAsNotPending(transferAccountId: TransferAccountId, pendingTimestamp: Long) {
        transferAccountDao.markExternalTransferAccountAsNotPending(transferAccountId, pendingTimestamp)
    }

    override suspend fun deleteTransferAccount(transferAccountId: TransferAccountId) {
        transferAccountDao.deleteTransferAccount(transferAccountId)
    }
}
