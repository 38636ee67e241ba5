/*
 * Serves pending external transfer accounts through the local data source interface by delegating
 * to the DAO. Plain reads and writes pass their arguments and results through unchanged. The DAO
 * reports single-account lookups as Option values, and this class unwraps them. Its observable
 * queries come back as reactive-streams Publishers, which asFlow turns into Flows that subscribe
 * afresh each time they are collected.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow

/**
 * Holds no state besides the DAO reference, so every call goes straight to the DAO.
 */
internal class SqlitePendingExternalTransferAccountLocalDataSource(
    private val pendingExternalTransferAccountDao: PendingExternalTransferAccountDao,
) : PendingExternalTransferAccountLocalDataSource {
    /**
     * Throws NoSuchElementException when the DAO finds no account with this id.
     */
    override suspend fun getAccount(
        id: PendingExternalTransferAccountId
    ): PendingExternalTransferAccount = pendingExternalTransferAccountDao.getAccount(id).orNull()
        ?: throw NoSuchElementException("No pending external transfer account $id")

    override suspend fun getAccounts(): List<PendingExternalTransferAccount> =
        pendingExternalTransferAccountDao.getAccounts()

    override suspend fun saveAccount(account: PendingExternalTransferAccount): Unit =
        pendingExternalTransferAccountDao.saveAccount(account)

    /**
     * The whole list goes to the DAO in one call, rather than as one saveAccount call per item.
     */
    override suspend fun saveAccounts(accounts: List<PendingExternalTransferAccount>): Unit =
        pendingExternalTransferAccountDao.saveAccounts(accounts)

    override suspend fun deleteAccount(accountId: PendingExternalTransferAccountId) =
        pendingExternalTransferAccountDao.deleteAccount(accountId)

    /**
     * Each Option emission is unwrapped with orNull; an absent account emits nothing.
     */
    override fun observeAccount(
        id: PendingExternalTransferAccountId
    ): Flow<PendingExternalTransferAccount> =
        pendingExternalTransferAccountDao.observeAccount(id).asFlow().mapNotNull { it.orNull() }

    /**
     * Unlike observeAccount, nothing is filtered here: every list the DAO emits, including an
     * empty one, reaches the collector.
     */
    override fun observeAccounts(): Flow<List<PendingExternalTransferAccount>> =
        pendingExternalTransferAccountDao.observeAccounts().asFlow()
}
