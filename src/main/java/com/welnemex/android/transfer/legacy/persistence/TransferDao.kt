/*
 * Declares the older, blocking and RxJava-based contract for storing transfers locally. Reads
 * report absence through arrow Option, live reads come as an RxJava Flowable, and a shared -1
 * limit constant sits in the companion.
 */
package com.welnemex.android.transfer.legacy.persistence

import arrow.core.Option
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import io.reactivex.Flowable

/**
 * ReplaceWith lets the IDE offer to swap usages of this type for TransferLocalDataSource.
 */
@Deprecated("This DAO will be replaced with Room, do not use TransferDao directly in the " +
             "use cases, instead use the abstraction TransferLocalDataSource",
             ReplaceWith("TransferLocalDataSource"))
interface TransferDao {
    fun reconcileTransfers(transfers: List<Transfer>)
    /**
     * Absence is returned as None rather than null.
     */
    fun readTransfer(id: TransferId): Option<Transfer>
    /**
     * Emits the current list and further lists through an RxJava Flowable, bounded by limit.
     */
    fun observeTransfers(limit: Int): Flowable<List<Transfer>>
    fun updateTransfer(transfer: Transfer)
    fun readTransfers(limit: Int): List<Transfer>
    fun deleteTransfer(id: TransferId)

    companion object {
        // Constant -1 exposed next to the limit-taking reads and observeTransfers.
        const val NO_LIMIT = -1
    }
}
