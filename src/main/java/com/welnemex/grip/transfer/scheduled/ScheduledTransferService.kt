/*
 * Declares create, delete and update calls for a transfer, each returning one RxJava Single.
 * Create and update yield an Arrow Either with the error on the left. Delete yields an Option that
 * carries an error when one is present.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.Option

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.GripBus

import io.reactivex.Single

interface ScheduledTransferService {
    companion object {
        /**
         * Hides the concrete BaseScheduledTransferService behind the interface, built from the
         * given bus, API error handler and task manager.
         */
        fun newInstance(
            bus: GripBus,
            errorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager
        ): ScheduledTransferService =
            BaseScheduledTransferService(bus, errorHandler, taskManager)
    }

    fun createTransfer(transfer: Transfer): Single<Either<ScheduledTransferCreationError, Transfer>>

    fun deleteTransfer(transfer: Transfer): Single<Option<ScheduledTransferDeleteError>>

    fun updateTransfer(transfer: Transfer): Single<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>>
}
