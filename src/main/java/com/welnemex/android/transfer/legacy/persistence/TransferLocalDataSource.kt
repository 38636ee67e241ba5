/*
 * Coroutine counterpart of TransferDao with the same operations. Reads and writes suspend, a
 * missing transfer comes back as null instead of Option, and observation is a Kotlin Flow instead
 * of an RxJava Flowable.
 */
package com.welnemex.android.transfer.legacy.persistence

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import kotlinx.coroutines.flow.Flow

interface TransferLocalDataSource {
    suspend fun deleteTransfer(id: TransferId)
    /**
     * Returns null when no transfer is stored under id.
     */
    suspend fun getTransfer(id: TransferId): Transfer?
    suspend fun getTransfers(limit: Int): List<Transfer>
    /**
     * Not suspending, because the returned Flow is cold and only does work when collected.
     */
    fun observeTransfers(limit: Int): Flow<List<Transfer>>
    suspend fun reconcileTransfers(transfers: List<Transfer>)
    suspend fun updateTransfer(transfer: Transfer)
}
