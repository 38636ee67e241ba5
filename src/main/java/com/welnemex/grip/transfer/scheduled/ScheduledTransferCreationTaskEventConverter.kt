/*
 * Turns Otto bus events for one scheduled-transfer creation into a single RxJava result: a Right
 * holding the created Transfer, or a Left holding a ScheduledTransferCreationError. The instance
 * must be registered on the bus, and its emitter set, before events arrive. Events tagged with a
 * sessionId are matched against operationId. A successful TransferStartedEvent records the task
 * id, and each task event is then matched against it. Only the first onSuccess reaches the
 * Single's subscriber, and later ones, including the TaskEndedEvent fallback, are dropped by the
 * emitter.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.toOption

import com.welnemex.android.task.model.ExternalTransferDailyLimitReachedEvent
import com.welnemex.android.task.model.ExternalTransferMissingInternalAccountEvent
import com.welnemex.android.task.model.InboundExternalTransfersDisabledEvent
import com.welnemex.android.task.model.InvalidFromAccountEvent
import com.welnemex.android.task.model.InvalidToAccountEvent
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.OutboundExternalTransfersDisabledEvent
import com.welnemex.android.task.model.ScheduledTransferAccountsCannotBeEqualEvent
import com.welnemex.android.task.model.ScheduledTransferCreationSuccessEvent
import com.welnemex.android.task.model.ScheduledTransferDuringMemoModeEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.task.model.ScheduledTransferInvalidAmountEvent
import com.welnemex.android.task.model.ScheduledTransferMaxDebitsReachedEvent
import com.welnemex.android.task.model.ScheduledTransferTimedOutEvent
import com.welnemex.android.task.model.ScheduledTransferUnknownErrorEvent
import com.welnemex.android.task.model.ScheduledTransfersDisabledEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.task.model.TransferAccountsNotFoundEvent
import com.welnemex.android.task.model.UnverifiedExternalAccountEvent
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.grip.event.TransferErrorEvent
import com.welnemex.grip.event.TransferStartedEvent
import com.squareup.otto.Subscribe

import io.reactivex.SingleEmitter

import java.util.UUID

/**
 * operationId is compared in its toString() form with each event's sessionId, so session events
 * match only when they carry that exact UUID string.
 */
class ScheduledTransferCreationTaskEventConverter(private val operationId: UUID) {
    /**
     * Must be assigned before the first matching event is handled, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var emitter: SingleEmitter<Either<ScheduledTransferCreationError, Transfer>>
    // Id of the started transfer task; task events for other tasks are ignored.
    private var taskId: String? = null

    @Subscribe
    fun onTransferStarted(event: TransferStartedEvent) {
        // Not filtered by operationId, so any successful start posted on the bus overwrites
        // taskId. A failed start leaves taskId at its previous value, which is null at first.
        if (event.isSuccessful) taskId = event.taskId
    }

    @Subscribe
    fun onTransferError(event: TransferErrorEvent) {
        // This is a session-level failure, matched by operationId rather than taskId, so it can
        // end the Single even before any task id is known; it maps to UnknownError.
        if (operationId.toString() == event.sessionId)
            emitter.onSuccess(ScheduledTransferCreationError.UnknownError.left())
    }

    @Subscribe
    fun onTransferNeedsHighRisk(event: TransferNeedsHighRiskAuthEvent) {
        // Uses the same sessionId matching as onTransferError, but maps to
        // NeedHighRiskAuthorization instead of UnknownError.
        if (operationId.toString() == event.sessionId)
            emitter.onSuccess(ScheduledTransferCreationError.NeedHighRiskAuthorization.left())
    }

    @Subscribe
    fun onScheduledTransferCreationSuccessful(event: ScheduledTransferCreationSuccessEvent) {
        // This is the only path to a Right result: the Transfer carried by the event becomes the
        // Single's value.
        if (taskId == event.taskId) {
            emitter.onSuccess(event.createdTransfer.right())
        }
    }

    /**
     * The handlers from here down to onUnknownError all follow one pattern: ignore events for
     * other tasks, otherwise map the event type one-to-one onto a payload-free error object.
     */
    @Subscribe
    fun onScheduledTransferInvalidAmount(event: ScheduledTransferInvalidAmountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.InvalidAmount.left())
        }
    }

    @Subscribe
    fun onScheduledTransferTimedOut(event: ScheduledTransferTimedOutEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.TimedOut.left())
        }
    }

    @Subscribe
    fun onScheduledTransferDuringMemoMode(event: ScheduledTransferDuringMemoModeEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.TransferDuringMemoMode.left())
        }
    }

    @Subscribe
    fun onMaxDebitsReached(event: ScheduledTransferMaxDebitsReachedEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.MaxDebitsReached.left())
        }
    }

    @Subscribe
    fun onInboundExternalTransfersDisabled(event: InboundExternalTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.InboundExternalTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onOutboundExternalTransfersDisabled(event: OutboundExternalTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.OutboundExternalTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onExternalTransferMissingInternalAccount(event: ExternalTransferMissingInternalAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.ExternalTransferMissingInternalAccount.left())
        }
    }

    @Subscribe
    fun onExternalTransferDailyLimitReached(event: ExternalTransferDailyLimitReachedEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.ExternalTransferDailyLimitReached.left())
        }
    }

    @Subscribe
    fun onTransferAccountsNotFound(event: TransferAccountsNotFoundEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.TransferAccountsNotFound.left())
        }
    }

    @Subscribe
    fun onAccountsCannotBeEqual(event: ScheduledTransferAccountsCannotBeEqualEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.AccountsCannotBeEqual.left())
        }
    }

    @Subscribe
    fun onScheduledTransfersDisabled(event: ScheduledTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.ScheduledTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onUnverifiedExternalAccount(event: UnverifiedExternalAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.UnverifiedExternalAccount.left())
        }
    }

    @Subscribe
    fun onInvalidFromAccount(event: InvalidFromAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.InvalidFromAccount.left())
        }
    }

    @Subscribe
    fun onInvalidToAccount(event: InvalidToAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.InvalidToAccount.left())
        }
    }

    @Subscribe
    fun onUnknownError(event: ScheduledTransferUnknownErrorEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.UnknownError.left())
        }
    }

    @Subscribe
    fun onGenericError(event: ScheduledTransferGenericErrorEvent) {
        if (taskId == event.taskId) {
            // Copies the event's title and message unchanged into the error.
            emitter.onSuccess(ScheduledTransferCreationError.GenericError(event.title, event.message).left())
        }
    }

    @Subscribe
    fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        if (taskId == event.taskId) {
            // toOption turns a null institution name into None, and message is passed through as
            // is.
            emitter.onSuccess(ScheduledTransferCreationError.LoginInteractiveFailed(event.institutionName.toOption(), event.message).left())
        }
    }

    @Subscribe
    fun onTaskEnded(event: TaskEndedEvent) {
        // A fallback for a task that ends without any specific outcome event, which emits
        // UnknownError. If a result was already emitted for this task, the emitter ignores this
        // second onSuccess, so a TimedOut Left followed by TaskEndedEvent still yields TimedOut.
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransferCreationError.UnknownError.left())
        }
    }
}
