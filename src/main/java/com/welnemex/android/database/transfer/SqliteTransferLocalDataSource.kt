/*
 * Exposes the transfer DAO as a coroutine data source. Each suspend method calls the blocking DAO
 * method directly, without switching dispatcher. Option results become nullable values, and the
 * DAO's Flowable becomes a Flow.
 */
package com.welnemex.android.database.transfer

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferDao
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteTransferLocalDataSource(
    private val transferDao: TransferDao
) : TransferLocalDataSource {
    /**
     * Returns null when the DAO finds no row for the id.
     */
    override suspend fun getTransfer(id: TransferId): Transfer? =
        transferDao.readTransfer(id).orNull()

    override suspend fun getTransfers(limit: Int): List<Transfer> {
        return transferDao.readTransfers(limit)
    }

    override suspend fun updateTransfer(transfer: Transfer) {
        return transferDao.updateTransfer(transfer)
    }

    override suspend fun reconcileTransfers(transfers: List<Transfer>) {
        // All upserts and deletes run inside the DAO's single transaction.
        transferDao.reconcileTransfers(transfers)
    }

    override suspend fun deleteTransfer(id: TransferId) {
        return transferDao.deleteTransfer(id)
    }

    override fun observeTransfers(limit: Int): Flow<List<Transfer>> {
        // asFlow adapts the RxJava Flowable, so collecting the Flow subscribes to it.
        return transferDao.observeTransfers(limit).asFlow()
    }
}
