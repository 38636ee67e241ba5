/*
 * Runs a server-side task to completion by repeatedly fetching its event batches and applying each
 * event locally. TaskExecutorFactory is the TaskExecutor entry point and builds a one-off Executor
 * per call, handing it every data source. Executor sends the current user's id, the task id and
 * the last version to TaskApi, lets each event process itself against those sources, then flushes
 * the debounced bus posts. It stops on the first batch that contains a TaskEnded event. On a
 * non-200 response or a non-fatal exception it posts TaskEndedEvent and returns an error result.
 */
package com.welnemex.android.task.usecase

import arrow.core.Option
import arrow.core.nonFatalOrThrow
import arrow.core.toOption
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.task.model.BusEventPoster
import com.welnemex.android.task.model.DefaultTaskEvent
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.network.TaskEventsResponse
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import java.util.UUID

/**
 * Holds long-lived dependencies and passes them unchanged into each Executor, so no state is
 * shared between task runs.
 */
class TaskExecutorFactory(
    private val api: TaskApi,
    private val bus: GripBus,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val depositLocalDataSource: DepositLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val paymentDao: PaymentDao,
    private val syncStatusModel: SyncStatusModel,
    private val syncTimingCoordinator: SyncTimingCoordinator,
    private val syncRunner: () -> SyncRunner,
    private val transactionDao: TransactionDao,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val userDao: UserDao,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
): TaskExecutor {

    /**
     * Unwraps the TaskId to its string id and delegates to a fresh Executor.
     */
    override suspend fun execute(
        taskId: TaskId,
        operationId: UUID?,
        taskContext: TaskContext
    ): TaskResult {
        return create(taskId.id, operationId, taskContext).execute()
    }

    /**
     * Converts the nullable operationId into an Option and passes the SyncRunner factory through
     * without invoking it.
     */
    internal fun create(
        taskId: String,
        operationId: UUID?,
        taskContext: TaskContext
    ): Executor {
        return Executor(
            taskId, operationId.toOption(), taskContext,
            defaultApiErrorHandler,
            bus, api,
            alertLocalDataSource, accountLocalDataSource, depositLocalDataSource, institutionLocalDataSource,
            paymentDao,
            syncStatusModel, syncTimingCoordinator,
            transactionDao, transferAccountLocalDataSource, transferLocalDataSource,
            userDao,
            developerOptionsManager,
            syncRunner,
        )
    }

    /**
     * Doubles as the TaskEventDependencies that each event receives in process, which is why most
     * constructor fields are overrides.
     */
    class Executor(
        private val taskId: String,
        private val operationId: Option<UUID>,
        private val taskContext: TaskContext,
        private val defaultApiErrorHandler: DefaultApiErrorHandler,
        private val bus: GripBus,
        private val api: TaskApi,
        override val alertLocalDataSource: AlertLocalDataSource,
        override val accountLocalDataSource: AccountLocalDataSource,
        override val depositLocalDataSource: DepositLocalDataSource,
        override val institutionLocalDataSource: InstitutionLocalDataSource,
        override val paymentDao: PaymentDao,
        override val syncStatusModel: SyncStatusModel,
        override val syncTimingCoordinator: SyncTimingCoordinator,
        override val transactionDao: TransactionDao,
        override val transferAccountLocalDataSource: TransferAccountLocalDataSource,
        override val transferLocalDataSource: TransferLocalDataSource,
        override val userDao: UserDao,
        override val developerOptionsManager: DeveloperOptionsManager,
        private val syncRunnerProvider: () -> SyncRunner,
    ): TaskEventDependencies {
        /**
         * Invokes the provider on every read, so events get whatever the provider returns at that
         * moment rather than a value fixed at construction.
         */
        override val syncRunner: SyncRunner
            get() = syncRunnerProvider()

        /**
         * One poster is shared across every polling round, so debounced posts from one batch are
         * flushed before the next request.
         */
        suspend fun execute(): TaskResult {
            val poster = GripBusEventPoster(bus)
            try {
                // Starts at 0 on the first request and is then replaced by the version each
                // response reports.
                var version: Int = 0
                // Polls task events until a TaskEnded event arrives
                while(true) {
                    val response = api.getTaskEvents(userDao.requireCurrentUserWelnemexId(), taskId, version).await()
                    // Any status other than 200 ends the task at once, without reading a body,
                    // after the error handler sees the response.
                    if (response.code != 200) {
                        defaultApiErrorHandler.handleResponse(response)
                        poster.requirePost(TaskEndedEvent(taskId, operationId.orNull()))
                        return TaskResult.Error(TaskId(taskId))
                    }
                    val result = response.body(TaskEventsResponse::class.java)

                    version = result.version

                    for (event in result.events) {
                        if (event is DefaultTaskEvent) {
                            Logs.logMessage("http", "TaskExecutor: $taskId ignoring   ${event.type}")
                        } else {
                            Logs.logMessage("http", "TaskExecutor: $taskId processing ${event.javaClass.simpleName}")
                        }

                        // Events are processed in response order, each receiving this Executor as
                        // its dependencies.
                        event.process(taskId, operationId, taskContext, poster, this)
                    }

                    // Runs after the whole batch, so a debounced event type raised several times
                    // in one batch is posted only once.
                    poster.flushEvents()

                    // Checked only after every event in the batch has been processed and flushed,
                    // so events in the same batch as TaskEnded still take effect.
                    if (result.events.any { it is TaskEnded }) {
                        return TaskResult.Success(TaskId(taskId))
                    }
                }
            } catch (e: Exception) {
                // Rethrows exceptions Arrow treats as fatal, so only non-fatal ones reach
                // reporting and the error result.
                e.nonFatalOrThrow()
                Logs.reportException(e)
                // Posted here as well as on the non-200 path, so listeners receive an end event on
                // both failure routes.
                poster.requirePost(TaskEndedEvent(taskId, operationId.orNull()))
                return TaskResult.Error(TaskId(taskId))
            }
        }
    }

    class GripBusEventPoster(private val bus: GripBus): BusEventPoster {
        /**
         * Keyed by event class, so it holds at most one pending event per class.
         */
        private val debouncedEvents = mutableMapOf<Class<*>, Any>()

        override fun requirePost(event: Any) {
            bus.postToMainThread(event)
        }

        override fun debouncedPost(event: Any) {
            // Replaces any pending event of the same class. If events A1 then A2 of class A arrive
            // before a flush, only A2 is posted.
            debouncedEvents[event.javaClass] = event
        }

        /**
         * Posts in the map's key insertion order. Replacing a value keeps that class's original
         * position, and clearing afterwards stops a later flush from posting the events again.
         */
        fun flushEvents() {
            debouncedEvents.forEach {
                bus.postToMainThread(it.value)
            }
            debouncedEvents.clear()
        }
    }
}
