/*
 * Turns bus events into background transfer work and turns the outcomes back into bus events. Each
 * initiate handler records the event's session id, cancels that flow's previous job and launches
 * the matching use case through the task manager. Its result callback posts an error or
 * high-risk-auth event carrying the same session id. The selection and confirmation handlers
 * launch untracked jobs and always post a result event with the task id and success flag. The
 * stored session id is handed to subscribers through the producer.
 */
package com.welnemex.grip.model

import com.welnemex.android.aggtransfer.usecase.AggTransferStarted
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggTransferResult
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountEvent
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationEvent
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassEvent
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.isSuccessful
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferResult
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferResult
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferResult
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferStarted
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.CancelTransferProcessEvent
import com.welnemex.grip.event.ConfirmAccountToAccountTransferEvent
import com.welnemex.grip.event.ConfirmAccountToAccountTransferResultEvent
import com.welnemex.grip.event.FromTransferAccountSelectedEvent
import com.welnemex.grip.event.InitiateInteractiveTransferEvent
import com.welnemex.grip.event.InitiateScheduledTransferCreationEvent
import com.welnemex.grip.event.InitiateScheduledTransferDeleteEvent
import com.welnemex.grip.event.InitiateScheduledTransferUpdateEvent
import com.welnemex.grip.event.ToTransferInformationSelectedEvent
import com.welnemex.grip.event.TransferClassSelectedEvent
import com.welnemex.grip.event.TransferErrorEvent
import com.welnemex.grip.event.TransferSessionEvent
import com.welnemex.grip.event.TransferStartedEvent
import com.welnemex.grip.transfer.scheduled.TransferNeedsHighRiskAuthEvent
import com.squareup.otto.Produce
import com.squareup.otto.Subscribe
import dagger.Lazy
import kotlinx.coroutines.Job
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The Event bus model representing the transfer flow. Listens for events and creates jobs from
 * the corresponding UseCases.
 */
@Singleton
class TransferModel @Inject constructor(
    private val bus: GripBus,
    private val taskManager: TaskManager,
    private val initiateAggTransferUseCase: Lazy<InitiateAggregationTransferUseCase>,
    private val initiateScheduledTransferUseCase: Lazy<InitiateScheduledTransferUseCase>,
    private val deleteScheduledTransferUseCase: Lazy<DeleteScheduledTransferUseCase>,
    private val editScheduledTransferUseCase: Lazy<EditScheduledTransferUseCase>,
    private val selectTransferClassUseCaseProvider: Provider<SelectTransferClassUseCase>,
    private val selectFromTransferAccountUseCaseProvider: Provider<SelectFromTransferAccountUseCase>,
    private val selectToTransferInformationUseCaseProvider: Provider<SelectToTransferInformationUseCase>,
    private val confirmAccountToAccountTransferUseCaseProvider: Provider<ConfirmAccountToAccountTransferUseCase>
) {

    /**
     * Holds the session id of the most recent initiate event of any kind; cancelTransferProcess
     * leaves it unchanged, and it is null until the first initiate event arrives.
     */
    private var sessionId: String? = null
    /**
     * One job per initiate flow is kept so that a repeated request can cancel its predecessor and
     * CancelTransferProcessEvent can stop all four.
     */
    private var initiateAggTransferJob: Job? = null
    private var initiateScheduledTransferJob: Job? = null
    private var deleteScheduledTransferJob: Job? = null
    private var editScheduledTransferJob: Job? = null

    init {
        // Registering in init means every subscriber and the producer are live as soon as the
        // singleton is built. Otto also hands the produced TransferSessionEvent to subscribers
        // that are already registered.
        bus.register(this)
    }

    @Subscribe
    fun onAggTransferTaskIdRecieved(event: AggTransferStarted) {
        // Aggregation and scheduled starts both become the same TransferStartedEvent with a true
        // flag and the raw id, so listeners cannot tell which flow started.
        bus.post(TransferStartedEvent(true, event.taskId.id))
    }

    @Subscribe
    fun onScheduledTransferTaskIdRecieved(event: ScheduledTransferStarted) {
        bus.post(TransferStartedEvent(true, event.taskId.id))
    }

    @Subscribe
    fun initiateInteractiveTransfer(event: InitiateInteractiveTransferEvent) {
        // The session id is stored before the launch, so the producer reports this session even if
        // the job later fails or is cancelled.
        sessionId = event.sessionId
        // A second InitiateInteractiveTransferEvent cancels the first job, so at most one
        // aggregation initiate is tracked at a time.
        initiateAggTransferJob?.cancel()
        // Dagger's Lazy builds the use case on the first get and returns that same instance
        // afterward. This use case takes no input, so Unit is passed.
        initiateAggTransferJob = taskManager.launchRegisteredUseCase(initiateAggTransferUseCase.get(), Unit) {
            when (it) {
                // Only failure is reported here, and the error carries the captured
                // event.sessionId rather than the field, which a later event may have overwritten.
                InitiateAggTransferResult.FAILED_TO_INITIATE -> bus.post(
                    TransferErrorEvent(
                        event.sessionId
                    )
                )
                else -> Unit
            }
        }
    }

    @Subscribe
    fun initiateScheduledTransferCreation(event: InitiateScheduledTransferCreationEvent) {
        sessionId = event.sessionId
        // Create, edit and delete each have their own job field, so starting a create does not
        // cancel a pending edit or delete.
        initiateScheduledTransferJob?.cancel()
        initiateScheduledTransferJob =
            taskManager.launchRegisteredUseCase(initiateScheduledTransferUseCase.get(), event.creationVo.transfer) {
                when (it) {
                    InitiateScheduledTransferResult.FAILED_TO_INITIATE -> bus.post(
                        TransferErrorEvent(
                            event.sessionId
                        )
                    )
                    // High-risk authentication is surfaced as its own event tagged with the
                    // session; any other result is ignored here.
                    InitiateScheduledTransferResult.NEEDS_HIGH_RISK_AUTH -> bus.post(TransferNeedsHighRiskAuthEvent(event.sessionId))
                    else -> Unit
                }
            }
    }

    @Subscribe
    fun initiateScheduledTransferUpdate(event: InitiateScheduledTransferUpdateEvent) {
        sessionId = event.sessionId
        // Cancels only an earlier edit; an earlier create or delete keeps running.
        editScheduledTransferJob?.cancel()
        editScheduledTransferJob =
            taskManager.launchRegisteredUseCase(editScheduledTransferUseCase.get(), event.updateVo.transfer) {
                when (it) {
                    EditScheduledTransferResult.FAILED_TO_INITIATE -> bus.post(
                        TransferErrorEvent(
                            event.sessionId
                        )
                    )
                    EditScheduledTransferResult.NEEDS_HIGH_RISK_AUTH -> bus.post(TransferNeedsHighRiskAuthEvent(event.sessionId))
                    else -> Unit
                }
            }
    }

    @Subscribe
    fun initiateScheduledTransferDelete(event: InitiateScheduledTransferDeleteEvent) {
        sessionId = event.sessionId
        deleteScheduledTransferJob?.cancel()
        deleteScheduledTransferJob =
            taskManager.launchRegisteredUseCase(deleteScheduledTransferUseCase.get(), event.transfer.id) {
                when (it) {
                    DeleteScheduledTransferResult.FAILED_TO_INITIATE -> bus.post(
                        TransferErrorEvent(
                            event.sessionId
                        )
                    )
                    DeleteScheduledTransferResult.NEEDS_HIGH_RISK_AUTH -> bus.post(TransferNeedsHighRiskAuthEvent(event.sessionId))
                    else -> Unit
                }

            }
    }

    @Subscribe
    fun cancelTransferProcess(event: CancelTransferProcessEvent) {
        // Only the four tracked initiate jobs are cancelled. The selection and confirmation jobs
        // are not stored, so they keep running and still post their results.
        initiateAggTransferJob?.cancel()
        initiateScheduledTransferJob?.cancel()
        deleteScheduledTransferJob?.cancel()
        editScheduledTransferJob?.cancel()
    }

    @Subscribe
    fun selectTransferClass(event: SelectTransferClassEvent) {
        // The launched job is not kept, so neither a repeated event nor a cancel event stops an
        // earlier selection.
        taskManager.launchRegisteredUseCase(selectTransferClassUseCaseProvider.get(), event) {
            // Unlike the initiate handlers, this posts for every outcome, with isSuccessful
            // telling success from failure.
            bus.post(TransferClassSelectedEvent(it.taskId.id, it.isSuccessful))
        }
    }

    @Subscribe
    fun selectFromTransferAccount(event: SelectFromTransferAccountEvent) {
        taskManager.launchRegisteredUseCase(selectFromTransferAccountUseCaseProvider.get(), event) {
            bus.post(FromTransferAccountSelectedEvent(it.taskId.id, it.isSuccessful))
        }
    }

    @Subscribe
    fun selectToTransferInformation(event: SelectToTransferInformationEvent) {
        taskManager.launchRegisteredUseCase(selectToTransferInformationUseCaseProvider.get(), event) {
            bus.post(ToTransferInformationSelectedEvent(it.taskId.id, it.isSuccessful))
        }
    }

    @Subscribe
    fun confirmAccountToAccountTransfer(event: ConfirmAccountToAccountTransferEvent) {
        // The event carries the task id as a raw value, and it is wrapped in TaskId to become the
        // confirmation use case's input.
        taskManager.launchRegisteredUseCase(
            confirmAccountToAccountTransferUseCaseProvider.get(),
            TaskId(event.taskId)
        ) {
            bus.post(ConfirmAccountToAccountTransferResultEvent(it.taskId.id, it.isSuccessful))
        }
    }

    @Produce
    fun produceTransferSessionEvent(): TransferSessionEvent{
        // Returns the latest stored session id, which is null if no initiate event has been
        // handled yet.
        return TransferSessionEvent(sessionId)
    }

}
