/*
 * Adapts the synchronous, RxJava-based ExternalTransferAccountDao to the coroutine-based
 * ExternalTransferAccountLocalDataSource. Writes go straight to the DAO, and observations turn its
 * Flowables into Flows.
 */
package com.welnemex.android.database.externaltransferaccount

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqliteExternalTransferAccountLocalDataSource(
    private val externalTransferAccountDao: ExternalTransferAccountDao
) : ExternalTransferAccountLocalDataSource {

    /**
     * These suspend functions call the DAO directly, so the database work runs in whatever
     * coroutine context the caller is using.
     */
    override suspend fun saveAccount(account: ExternalTransferAccount) {
        externalTransferAccountDao.saveAccount(account)
    }

    override suspend fun saveAccounts(accounts: List<ExternalTransferAccount>) {
        externalTransferAccountDao.saveAccounts(accounts)
    }

    override suspend fun deleteAccount(verifiedAccountId: ExternalTransferAccountId) {
        externalTransferAccountDao.deleteAccount(verifiedAccountId)
    }

    override fun observeAccount(id: ExternalTransferAccountId): Flow<ExternalTransferAccount?> {
        // Converts the DAO's Option to a nullable value, so a missing account is emitted as null.
        return externalTransferAccountDao.observeAccount(id).asFlow().map { it.orNull() }
    }

    override fun observeAccounts(): Flow<List<ExternalTransferAccount>> {
        return externalTransferAccountDao.observeAccounts().asFlow()
    }
}
