/*
 * Runs scheduled-transfer create, update and delete requests as event round trips over GripBus,
 * each wrapped in an RxJava Single. Every call makes a fresh UUID and hands it to a task-event
 * converter and, as a string, to the initiate event as its operation id. The converter gets the
 * Single's emitter and is registered on the bus, the initiate event is posted on subscription, and
 * the converter is unregistered when the Single ends or is disposed. Failures are reported to the
 * error handler and then turned into an UnknownError result, so the returned Single emits a value
 * rather than an error.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.some
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.InitiateScheduledTransferCreationEvent
import com.welnemex.grip.event.InitiateScheduledTransferDeleteEvent
import com.welnemex.grip.event.InitiateScheduledTransferUpdateEvent
import com.welnemex.grip.event.ScheduledTransferCreationVo
import com.welnemex.grip.event.ScheduledTransferUpdateVo
import io.reactivex.Single
import java.util.UUID

internal class BaseScheduledTransferService(
    val bus: GripBus,
    val errorHandler: DefaultApiErrorHandler,
    val taskManager: TaskManager
): ScheduledTransferService {

    /**
     * Left carries a creation error; any stream error is reported and becomes Left(UnknownError).
     */
    override fun createTransfer(transfer: Transfer): Single<Either<ScheduledTransferCreationError, Transfer>> {
        val listener = UUID.randomUUID()
        val converter = ScheduledTransferCreationTaskEventConverter(listener)
        val operationId = listener.toString()
        val vo = ScheduledTransferCreationVo(transfer)
        val initiateEvent = InitiateScheduledTransferCreationEvent(operationId, vo)
        // Single.create signals onSubscribe before running this lambda, so the initiate event
        // posted by doOnSubscribe below can go out before the converter is registered here.
        return Single.create<Either<ScheduledTransferCreationError, Transfer>> { er ->
            converter.emitter = er
            bus.registerForReplay(converter)
        }
                .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe{ bus.post(initiateEvent) }
                .doOnError(errorHandler::handleError)
                .onErrorReturn { ScheduledTransferCreationError.UnknownError.left() }
    }

    override fun updateTransfer(transfer: Transfer): Single<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>> {
        val listener = UUID.randomUUID()
        val converter = ScheduledTransferUpdateTaskEventConverter(listener)
        val operationId = listener.toString()
        val vo = ScheduledTransferUpdateVo(transfer)
        val initiateEvent = InitiateScheduledTransferUpdateEvent(operationId, vo)
        return Single.create<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>> { er ->
            converter.emitter = er
            bus.registerForReplay(converter)
        }
                .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe{ bus.post(initiateEvent) }
                .doOnError(errorHandler::handleError)
                .onErrorReturn { ScheduledTransferUpdateError.UnknownError.left() }
    }

    /**
     * Success is None; a delete failure arrives as Some, and any stream error becomes
     * Some(UnknownError).
     */
    override fun deleteTransfer(transfer: Transfer): Single<Option<ScheduledTransferDeleteError>> {
        val listener = UUID.randomUUID()
        val converter = ScheduledTransferDeleteTaskEventConverter(listener)
        val operationId = listener.toString()
        // Unlike create and update, the transfer itself goes on the event without a value-object
        // wrapper.
        val initiateEvent = InitiateScheduledTransferDeleteEvent(operationId, transfer)
        return Single.create<Option<ScheduledTransferDeleteError>> { er ->
            converter.emitter = er
            bus.registerForReplay(converter)
        }
                .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
                .doFinally { bus.unregister(converter) }
                .doOnSubscribe{ bus.post(initiateEvent) }
                .doOnError(errorHandler::handleError)
                .onErrorReturn { ScheduledTransferDeleteError.UnknownError.some() }
    }
}
