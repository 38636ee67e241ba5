/*
 * Turns Otto bus events from a scheduled-transfer deletion into one RxJava Single result: none()
 * on success, or some(error) naming the failure kind. The caller assigns emitter, and the instance
 * must be registered on the bus, before events arrive. A successful TransferStartedEvent stores
 * the task id, and later task events are matched against it. Transfer-level errors are matched
 * instead by comparing operationId with the event's sessionId. Only the first onSuccess counts, so
 * whichever matching event is delivered first decides the outcome.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.welnemex.android.task.model.InvalidFromAccountEvent
import com.welnemex.android.task.model.InvalidToAccountEvent
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.ScheduledTransferDeletionSuccessEvent
import com.welnemex.android.task.model.ScheduledTransferDuringMemoModeEvent
import com.welnemex.android.task.model.ScheduledTransferGenericErrorEvent
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailableEvent
import com.welnemex.android.task.model.ScheduledTransferNotFoundEvent
import com.welnemex.android.task.model.ScheduledTransferTimedOutEvent
import com.welnemex.android.task.model.ScheduledTransferUnknownErrorEvent
import com.welnemex.android.task.model.ScheduledTransfersDisabledEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.task.model.TransferAccountsNotFoundEvent
import com.welnemex.android.task.model.UnverifiedExternalAccountEvent
import com.welnemex.grip.event.TransferErrorEvent
import com.welnemex.grip.event.TransferStartedEvent
import com.squareup.otto.Subscribe
import io.reactivex.SingleEmitter
import java.util.UUID

/**
 * operationId is compared with sessionId only in onTransferError and onTransferNeedsHighRisk; the
 * task handlers key on taskId.
 */
class ScheduledTransferDeleteTaskEventConverter(
  private val operationId: UUID
) {
  /**
   * Must be set before any matching event is delivered, or reading the lateinit property throws. A
   * SingleEmitter passes on only its first onSuccess, so later matching events have no effect.
   */
  lateinit var emitter: SingleEmitter<Option<ScheduledTransferDeleteError>>
  /**
   * Stays null until a successful start is seen, and every task handler compares the incoming
   * event's taskId with it.
   */
  private var taskId: String? = null

  /**
   * Only a successful start records the id. A failed one leaves the previous value in place.
   */
  @Subscribe fun onTransferStarted(event: TransferStartedEvent) {
    if (event.isSuccessful)
      taskId = event.taskId
  }

  /**
   * Keyed on sessionId rather than taskId, so it can end the deletion even before any task id has
   * been stored.
   */
  @Subscribe fun onTransferError(event: TransferErrorEvent) {
    if (operationId.toString() == event.sessionId) {
      // we've encountered (what should be) an unexpected error
      emitter.onSuccess(ScheduledTransferDeleteError.UnknownError.some())
    }
  }

  /**
   * Matched on operationId against sessionId, as onTransferError is; ends this deletion as
   * UnknownError.
   */
  @Subscribe
  fun onTransferNeedsHighRisk(event: TransferNeedsHighRiskAuthEvent) {
    // we've encountered (what should be) an unexpected error
    if (operationId.toString() == event.sessionId)
      emitter.onSuccess(ScheduledTransferDeleteError.UnknownError.some())
  }

  /**
   * The only handler that emits none(), which signals that the deletion went through without
   * error.
   */
  @Subscribe fun onScheduledTransferDeleteSuccessful(event: ScheduledTransferDeletionSuccessEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(none())
    }
  }

  @Subscribe fun onScheduledTransferTimedOut(event: ScheduledTransferTimedOutEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.TimedOut.some())
    }
  }

  @Subscribe fun onScheduledTransferDuringMemoMode(event: ScheduledTransferDuringMemoModeEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.TransferDuringMemoMode.some())
    }
  }

  @Subscribe fun onScheduledTransferModificationUnavailable(event: ScheduledTransferModificationUnavailableEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.ModificationUnavailable.some())
    }
  }

  @Subscribe fun onScheduledTransferNotFound(event: ScheduledTransferNotFoundEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.TransferNotFound.some())
    }
  }

  @Subscribe fun onTransferAccountsNotFound(event: TransferAccountsNotFoundEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.TransferAccountsNotFound.some())
    }
  }

  @Subscribe fun onScheduledTransfersDisabled(event: ScheduledTransfersDisabledEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.ScheduledTransfersDisabled.some())
    }
  }

  @Subscribe fun onUnverifiedExternalAccount(event: UnverifiedExternalAccountEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.UnverifiedExternalAccount.some())
    }
  }

  @Subscribe fun onInvalidFromAccount(event: InvalidFromAccountEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.InvalidFromAccount.some())
    }
  }

  @Subscribe fun onInvalidToAccount(event: InvalidToAccountEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.InvalidToAccount.some())
    }
  }

  @Subscribe fun onUnknownError(event: ScheduledTransferUnknownErrorEvent) {
    if (taskId == event.taskId) {
      // errors without a dedicated event end up here
      emitter.onSuccess(ScheduledTransferDeleteError.UnknownError.some())
    }
  }

  /**
   * The error's title and message come straight from the event, so the text shown is whatever the
   * task supplied.
   */
  @Subscribe fun onGenericError(event: ScheduledTransferGenericErrorEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.GenericError(event.title, event.message).some())
    }
  }

  /**
   * toOption turns a null institution name into none, so the error never holds a null.
   */
  @Subscribe fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
    if (taskId == event.taskId) {
      emitter.onSuccess(ScheduledTransferDeleteError.LoginInteractiveFailed(
        institutionName = event.institutionName.toOption(),
        message = event.message
      ).some())
    }
  }

  /**
   * If one of the specific events above was delivered first for this task, its error already
   * completed the Single, and this UnknownError is ignored.
   */
  @Subscribe fun onTaskEnded(event: TaskEndedEvent) {
    if (taskId == event.taskId) {
      // this could be any of the generic TaskEnded events
      // that we don't check for explicitly above
      emitter.onSuccess(ScheduledTransferDeleteError.UnknownError.some())
    }
  }
}
