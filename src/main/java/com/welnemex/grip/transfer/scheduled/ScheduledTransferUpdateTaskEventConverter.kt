/*
 * Turns bus events about one scheduled transfer update into a single Either result sent to an
 * RxJava SingleEmitter: Left holds a ScheduledTransferUpdateError, and Right holds the transfer
 * before and after the update. Otto delivers events to the @Subscribe handlers, and each handler
 * checks that the event belongs to this update before it emits. Two keys are used: operationId,
 * fixed at construction, is compared with sessionId on the transfer-error and high-risk events,
 * and the taskId taken from a successful TransferStartedEvent is compared on all task events. The
 * emitter must be assigned before any matching event arrives, and the first matching event decides
 * the result.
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
import com.welnemex.android.task.model.ScheduledTransferDuringMemoModeEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.task.model.ScheduledTransferInvalidAmountEvent
import com.welnemex.android.task.model.ScheduledTransferMaxDebitsReachedEvent
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailableEvent
import com.welnemex.android.task.model.ScheduledTransferNotFoundEvent
import com.welnemex.android.task.model.ScheduledTransferTimedOutEvent
import com.welnemex.android.task.model.ScheduledTransferUnknownErrorEvent
import com.welnemex.android.task.model.ScheduledTransferUpdateSuccessEvent
import com.welnemex.android.task.model.ScheduledTransfersDisabledEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.task.model.TransferAccountsNotFoundEvent
import com.welnemex.android.task.model.UnverifiedExternalAccountEvent
import com.welnemex.grip.event.TransferErrorEvent
import com.welnemex.grip.event.TransferStartedEvent
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.AccountsCannotBeEqual
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.ExternalTransferDailyLimitReached
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.ExternalTransferMissingInternalAccount
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.GenericError
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.InboundExternalTransfersDisabled
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.InvalidAmount
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.InvalidFromAccount
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.InvalidToAccount
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.LoginInteractiveFailed
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.MaxDebitsReached
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.ModificationUnavailable
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.NeedHighRiskAuthorization
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.OutboundExternalTransfersDisabled
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.ScheduledTransfersDisabled
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.TimedOut
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.TransferAccountsNotFound
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.TransferDuringMemoMode
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.TransferNotFound
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.UnknownError
import com.welnemex.grip.transfer.scheduled.ScheduledTransferUpdateError.UnverifiedExternalAccount
import com.squareup.otto.Subscribe
import io.reactivex.SingleEmitter
import java.util.UUID

/**
 * operationId is compared by its toString() form with event.sessionId, so a session-keyed event
 * matches only when its sessionId holds exactly that string.
 */
class ScheduledTransferUpdateTaskEventConverter(private val operationId: UUID) {
    /**
     * The constructor does not set this. A handler that emits before it is assigned throws
     * UninitializedPropertyAccessException. Every outcome, failures included, goes through
     * onSuccess, so the Single succeeds with an Either and never signals onError from these
     * handlers.
     */
    lateinit var emitter: SingleEmitter<Either<ScheduledTransferUpdateError, SuccessfulScheduledTransferUpdate>>

    /**
     * This stays null until a successful start. While it is null, events that carry a non-null
     * task id do not match, so task results that arrive before the start are dropped.
     */
    private var taskId: String? = null

    @Subscribe
    fun onTransferStarted(event: TransferStartedEvent) {
        // An unsuccessful start leaves taskId as it was, so no later task event is tied to that
        // attempt. A second successful start replaces the stored id.
        if (event.isSuccessful) {
            taskId = event.taskId
        }
    }

    @Subscribe
    fun onTransferError(event: TransferErrorEvent) {
        // This check is keyed by session rather than by task, so it can fire even when no start
        // succeeded and taskId is still null. Any transfer error on this session collapses to
        // UnknownError.
        if (operationId.toString() == event.sessionId) {
            emitter.onSuccess(UnknownError.left())
        }
    }

    @Subscribe
    fun onTransferNeedsHighRisk(event: TransferNeedsHighRiskAuthEvent) {
        // Matched on operationId against sessionId, as onTransferError is.
        if (operationId.toString() == event.sessionId) {
            // A request for high-risk authorization is delivered as an error value. Nothing in
            // this class retries the update or asks for authorization.
            emitter.onSuccess(NeedHighRiskAuthorization.left())
        }
    }

    @Subscribe
    fun onScheduledTransferUpdateSuccessful(event: ScheduledTransferUpdateSuccessEvent) {
        // Only this handler produces Right. It pairs the old and new transfers carried by the
        // event.
        if (taskId == event.taskId) {
            emitter.onSuccess(
                SuccessfulScheduledTransferUpdate(
                    oldTransfer = event.oldTransfer,
                    newTransfer = event.newTransfer
                ).right()
            )
        }
    }

    @Subscribe
    fun onScheduledTransferInvalidAmount(event: ScheduledTransferInvalidAmountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(
                InvalidAmount.left()
            )
        }
    }

    /**
     * For example, with taskId "t1", a timed-out event for "t1" emits Left(TimedOut), and one for
     * "t2" is ignored.
     */
    @Subscribe
    fun onScheduledTransferTimedOut(event: ScheduledTransferTimedOutEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(
                TimedOut.left()
            )
        }
    }

    @Subscribe
    fun onScheduledTransferDuringMemoMode(event: ScheduledTransferDuringMemoModeEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(
                TransferDuringMemoMode.left()
            )
        }
    }

    @Subscribe
    fun onScheduledTransferModificationUnavailable(event: ScheduledTransferModificationUnavailableEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(
                ModificationUnavailable.left()
            )
        }
    }

    /**
     * The failure handlers from here to onLoginInteractiveFailed each map one task event to the
     * error case of matching name, behind the same taskId check.
     */
    @Subscribe
    fun onScheduledTransferNotFound(event: ScheduledTransferNotFoundEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(TransferNotFound.left())
        }
    }

    @Subscribe
    fun onMaxDebitsReached(event: ScheduledTransferMaxDebitsReachedEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(MaxDebitsReached.left())
        }
    }

    @Subscribe
    fun onInboundExternalTransfersDisabled(event: InboundExternalTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(InboundExternalTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onOutboundExternalTransfersDisabled(event: OutboundExternalTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(OutboundExternalTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onExternalTransferMissingInternalAccount(event: ExternalTransferMissingInternalAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ExternalTransferMissingInternalAccount.left())
        }
    }

    @Subscribe
    fun onExternalTransferDailyLimitReached(event: ExternalTransferDailyLimitReachedEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ExternalTransferDailyLimitReached.left())
        }
    }

    @Subscribe
    fun onTransferAccountsNotFound(event: TransferAccountsNotFoundEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(TransferAccountsNotFound.left())
        }
    }

    @Subscribe
    fun onAccountsCannotBeEqual(event: ScheduledTransferAccountsCannotBeEqualEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(AccountsCannotBeEqual.left())
        }
    }

    @Subscribe
    fun onScheduledTransfersDisabled(event: ScheduledTransfersDisabledEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(ScheduledTransfersDisabled.left())
        }
    }

    @Subscribe
    fun onUnverifiedExternalAccount(event: UnverifiedExternalAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(UnverifiedExternalAccount.left())
        }
    }

    @Subscribe
    fun onInvalidFromAccount(event: InvalidFromAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(InvalidFromAccount.left())
        }
    }

    @Subscribe
    fun onInvalidToAccount(event: InvalidToAccountEvent) {
        if (taskId == event.taskId) {
            emitter.onSuccess(InvalidToAccount.left())
        }
    }

    @Subscribe
    fun onUnknownError(event: ScheduledTransferUnknownErrorEvent) {
        if (taskId == event.taskId) {
            // This task-level unknown error and the session-level onTransferError produce the same
            // UnknownError, so a subscriber cannot tell them apart.
            emitter.onSuccess(UnknownError.left())
        }
    }

    @Subscribe
    fun onGenericError(event: ScheduledTransferGenericErrorEvent) {
        if (taskId == event.taskId) {
            // Together with onLoginInteractiveFailed, this is the only place where text from the
            // event itself reaches the result.
            emitter.onSuccess(GenericError(event.title, event.message).left())
        }
    }

    @Subscribe
    fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        if (taskId == event.taskId) {
            // toOption turns a null institution name into None and any other value into Some.
            emitter.onSuccess(LoginInteractiveFailed(event.institutionName.toOption(), event.message).left())
        }
    }

    @Subscribe
    fun onTaskEnded(event: TaskEndedEvent) {
        // Because all handlers share one emitter, arrival order decides the outcome: if the task's
        // TaskEndedEvent is posted before its success or failure event, the result is
        // UnknownError.
        if (taskId == event.taskId) {
            /*
             * If no result was emitted before the task ended, report an unknown error. Should a result already
             * have been emitted, the emitter ignores this one.
             */
            emitter.onSuccess(ScheduledTransferUpdateError.UnknownError.left())
        }
    }
}
