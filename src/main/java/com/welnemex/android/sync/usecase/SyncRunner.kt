/*
 * Coordinates a full data sync: it checks for required app updates or migrations, confirms the
 * institution, starts a server-side sync task, then runs many fetch operations concurrently. The
 * three entry points lead into private run methods. Each builds a list of lazy Deferred operations
 * from the primary institution's abilities, awaits them all and reports the combined outcome
 * through SyncStatusModel and GripBus events. singleOperation wraps one step, and
 * sequentialOperation chains steps that depend on earlier ones. parallelOperation returns a lambda
 * rather than a deferred, so its children start only when the chain reaches it, and it reports the
 * first non-success in argument order. Every step runs through safeExecute, so a thrown exception
 * becomes a failed result instead of escaping the run.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.sync.event.AppMigrationDetectedEvent
import com.welnemex.android.sync.event.AppNeedsUpdateEvent
import com.welnemex.android.sync.event.CheckForOptionalUpdateEvent
import com.welnemex.android.sync.event.SyncFailedEvent
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.failureReason
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * getConversationsUseCase is a factory, so a new GetRemoteConversationsUseCase is obtained each
 * time the conversations operation runs rather than being held by this class.
 */
@Suppress("LongParameterList")
class SyncRunner(
    dispatchers: DispatcherProvider,
    // Sync Operations
    private val syncDashboard: SyncDashboard,
    private val syncAccounts: SyncAccounts,
    private val syncAccountEntitlements: SyncAccountEntitlements,
    private val syncUser: SyncUser,
    private val syncUserPreferences: SyncUserPreferences,
    private val syncTransactions: SyncTransactions,
    private val syncTransactionsV2: SyncTransactionsV2,
    private val syncAlerts: SyncAlerts,
    private val syncPayees: SyncPayees,
    private val billPayFetch: BillPayFetch,
    private val syncMessages: SyncMessages,
    private val syncPayments: SyncPayments,
    private val syncDeposits: SyncDeposits,
    private val syncCards: SyncCards,
    private val syncTransfers: SyncTransfers,
    private val syncTransferAccounts: SyncTransferAccounts,
    private val syncDeviceAndRegistration: SyncDeviceAndRegistration,
    private val syncInstitutionDocumentSettings: SyncInstitutionDocumentSettings,
    private val syncDocumentDisclosure: SyncDocumentsDisclosure,
    private val syncDocumentDisclosureAcceptance: SyncDocumentDisclosureAcceptance,
    private val syncDocumentAccountSettings: SyncDocumentAccountSettings,
    private val syncPaymentsConfiguration: SyncPaymentsConfiguration,
    private val institutionLocalDataSource: InstitutionLocalDataSource,

    // Syncing Helpers
    private val syncStarter: SyncStarter,
    private val syncStatusModel: SyncStatusModel,
    private val appUpdateCheck: AppUpdateCheck,
    private val syncInstitution: SyncInstitution,
    private val syncTimingCoordinator: SyncTimingCoordinator,
    private val bus: GripBus,

    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val taskManager: TaskManager,
    private val getConversationsUseCase: () -> GetRemoteConversationsUseCase,
    // Conversations Operations
    private val syncConversationsAbilities: SyncConversationsAbilities,
    private val syncExternalTransferAccounts: SyncExternalTransferAccounts,

    // ACH
    private val syncAchEntitlements: SyncAchEntitlements,
    private val developerOptionsManager: DeveloperOptionsManager
) {
    // Every operation deferred, including the parallel children, is created in this IO-dispatcher
    // scope, so they run in this scope's context rather than as children of the caller's
    // coroutine.
    private val scope = CoroutineScope(dispatchers.io)

    /**
     * The "normal" entry point into sync. Runs a full sync only if registering with
     * [TaskManager] succeeds.
     */
    suspend fun executeSync() {
        // A fresh reference is registered each call; when register returns false the whole sync is
        // skipped silently, with no status change and no event.
        val reference = TaskManager.RegisterableReference()
        val success = taskManager.register(reference)
        if (success) {
            // Time the sync until it completes.
            syncTimingCoordinator.startTiming()
            // The finally block stops timing and unregisters the reference even when runSync
            // returns early or throws, so the registration never outlives the call.
            try {
                runSync()
            } finally {
                syncTimingCoordinator.cleanup()
                taskManager.unregister(reference)
            }
        }
    }

    /**
     * Launches the sync run after accounts were created as a registered background task.
     */
    fun launchAccountsCreatedSync() {
        // This path registers no reference itself and starts no sync timing; it relies on
        // TaskManager's registered background launcher.
        taskManager.launchRegisteredBackgroundTask { runAccountsCreatedSync() }
    }

    /**
     * Launches the sync for the given login task as a registered background task.
     */
    fun launchLoginTaskSync(taskId: TaskId) {
        // The task id comes from a login already in progress, so this path skips the app update
        // check and never calls startSync.
        taskManager.launchRegisteredBackgroundTask { runLoginTaskSync(taskId) }
    }

    private suspend fun runSync() {
        // Status is marked started before any check, and every return path below ends with either
        // syncError or syncEnded.
        syncStatusModel.syncStarted()

        // Only MigrationRequired and NeedsUpdate stop the sync. MigrationSuggested posts a
        // non-blocking migration event (flag false) and continues without the optional update
        // event. Any other result posts CheckForOptionalUpdateEvent.
        when (val appUpdateResult = appUpdateCheck.checkForAppUpdate()) {
            is AppUpdateResult.MigrationRequired -> {
                // The application must be migrated to a new package before it can be synced.
                bus.postToMainThread(SyncFailedEvent("Application Migration is required in order to sync"))
                bus.postToMainThread(
                    AppMigrationDetectedEvent(
                        true,
                        appUpdateResult.migrationInfo.message,
                        appUpdateResult.migrationInfo.newPackageName
                    )
                )
                syncStatusModel.syncError()
                return
            }

            is AppUpdateResult.MigrationSuggested -> {
                // A migration is suggested, but the sync continues.
                bus.postToMainThread(
                    AppMigrationDetectedEvent(
                        false,
                        appUpdateResult.migrationInfo.message,
                        appUpdateResult.migrationInfo.newPackageName
                    )
                )
            }

            is AppUpdateResult.NeedsUpdate -> {
                // The application must be updated before it can be synced.
                bus.postToMainThread(SyncFailedEvent("Application needs updating, update must happen in order to sync"))
                bus.postToMainThread(AppNeedsUpdateEvent())
                syncStatusModel.syncError()
                return
            }

            else -> {
                // Post that we may need to perform an optional update
                bus.postToMainThread(CheckForOptionalUpdateEvent())
            }
        }

        // Ensure that the Institution exists before proceeding.
        when (val result = syncInstitution.run()) {
            is SyncResult.Failed -> {
                // Only an explicit Failed result aborts here; any other SyncResult lets the sync
                // continue.
                bus.postToMainThread(SyncFailedEvent(result.failureReason))
                syncStatusModel.syncError()
                return
            }

            else -> {}
        }

        val user = getCurrentUserUseCase.run()
        // Having no current user is not treated as an error: status is ended, no event is posted
        // and startSync is never reached.
        if (user == null) {
            // No user is logged in
            syncStatusModel.syncEnded()
            return
        }

        // Start the sync on the server
        val result = syncStarter.startSync()
        when (result) {
            is SyncStarter.Result.Failure -> {
                bus.postToMainThread(SyncFailedEvent(result.failureReason))
                syncStatusModel.syncError()
                return
            }

            is SyncStarter.Result.Success -> {
                // A missing primary institution yields null abilities. Every ability-gated
                // operation then evaluates null == true as false and is dropped, leaving only the
                // ungated ones.
                val primaryInstitution = institutionLocalDataSource.getPrimaryInstitution()
                val abilities = primaryInstitution?.abilities

                // awaitAll starts each lazy Deferred and waits for them together, so the
                // operations in the list run concurrently on the IO dispatcher.
                val syncOperations = syncOperations(abilities, result.taskId)
                // Wait for all sync operations to complete before continuing
                val operationResults = syncOperations.awaitAll()
                // Success requires every result to equal SyncResult.Success. For example, results
                // [Success, Failed(a), Failed(b)] produce one message holding both failures on
                // separate lines and a single SyncFailedEvent.
                val failureMessage = operationResults.joinFailures()
                val isSuccess = operationResults.all { it == SyncResult.Success }
                if (!isSuccess) {
                    bus.postToMainThread(SyncFailedEvent(failureMessage))
                    syncStatusModel.syncError()
                    return
                }

                // Timing milestones are recorded only after every main operation succeeded, and
                // before the silent batch starts.
                syncTimingCoordinator.allDataUpdatedFromGets()
                syncTimingCoordinator.allDataUpdated()
                syncStatusModel.syncEnded()
                // Silent operations run after status is already ended, and their results are
                // discarded, so their failures neither post events nor change status.
                // executeSync's finally still waits for them before timing cleanup.
                silentSyncOperations(abilities)
                    .awaitAll()
            }
        }
    }

    private suspend fun runAccountsCreatedSync() {
        // This path sets no sync status and posts no events. Any non-Success institution result
        // ends it silently, and the operation results are ignored.
        when (syncInstitution.run()) {
            SyncResult.Success -> {}
            else -> return
        }

        val primaryInstitution = institutionLocalDataSource.getPrimaryInstitution()
        val abilities = primaryInstitution?.abilities

        // A null task id leaves out the processSyncTask operation, since no server sync was
        // started on this path.
        val syncOperations = syncOperations(abilities, fetchTaskId = null)
        // Wait for all sync operations to complete before continuing
        syncOperations.awaitAll()
    }

    private suspend fun runLoginTaskSync(taskId: TaskId) {
        syncStatusModel.syncStarted()

        // An institution failure here only sets the error status, without posting a
        // SyncFailedEvent as runSync does.
        when (syncInstitution.run()) {
            SyncResult.Success -> {}
            else -> {
                syncStatusModel.syncError()
                return
            }
        }

        val primaryInstitution = institutionLocalDataSource.getPrimaryInstitution()
        val abilities = primaryInstitution?.abilities

        // The login's existing task id is processed alongside the other operations in place of a
        // startSync call.
        val syncOperations = syncOperations(abilities, taskId)
        // Wait for all sync operations to complete before continuing
        val operationResults = syncOperations.awaitAll()
        val failureMessage = operationResults.joinFailures()
        val isSuccess = operationResults.all { it == SyncResult.Success }
        if (!isSuccess) {
            bus.postToMainThread(SyncFailedEvent(failureMessage))
            syncStatusModel.syncError()
        } else {
            syncStatusModel.syncEnded()
        }
    }

    // Each entry is a lazy Deferred or null: takeIf returns null when its condition fails, and
    // listOfNotNull drops it. Dropped deferreds are never started because they are lazy.
    // Conditions compare with == true, so null abilities or a null flag exclude the operation.
    private fun syncOperations(
        institutionAbilities: InstitutionAbilitiesVo?,
        fetchTaskId: TaskId?
    ): List<Deferred<SyncResult>> = listOfNotNull(
        fetchTaskId?.let { singleOperation { syncStarter.processSyncTask(it) } },
        // Bill pay data is fetched before payees and payments
        sequentialOperation(
            billPayFetch::run,
            parallelOperation(syncPayees::run, syncPayments::run)
        ).takeIf {
            // With both bill pay flags true, payees and payments run in parallel after
            // billPayFetch in this chain. They also run through their own single operations below,
            // which need only billPayEnabled.
            institutionAbilities?.billPayEnabled == true &&
                institutionAbilities.billPaySync == true
        },
        singleOperation { syncDashboard.run() },
        singleOperation { syncUser.run() },
        singleOperation { syncTransactions.run() }.takeIf {
            // The developer option picks exactly one transactions path: this single operation when
            // V2 is off, or syncTransactionsV2 in parallel with entitlements after syncAccounts
            // when it is on.
            !developerOptionsManager.transactionSyncV2Enabled
        },
        singleOperation { syncAlerts.run() },
        singleOperation { syncPayees.run() }.takeIf { institutionAbilities?.billPayEnabled == true },
        singleOperation { syncMessages.run() },
        singleOperation { syncUserPreferences.run() },
        singleOperation { syncDeviceAndRegistration.run() },
        singleOperation { syncCards.run() }.takeIf { institutionAbilities?.paymentCardManagement == true },
        singleOperation { syncDeposits.run() }.takeIf { institutionAbilities?.rdcEnabled == true },
        singleOperation { syncPayments.run() }.takeIf { institutionAbilities?.billPayEnabled == true },
        singleOperation { syncPaymentsConfiguration.run() }.takeIf {
            institutionAbilities?.billPayEnabled == true
        },
        singleOperation { syncTransfers.run() }.takeIf { institutionAbilities?.schedulableTransfers == true },
        singleOperation { syncTransferAccounts.run() }.takeIf {
            institutionAbilities?.schedulableTransfers == true
        },
        singleOperation { syncExternalTransferAccounts.run() }.takeIf {
            institutionAbilities?.externalTransferOutbound == true
        },
        singleOperation {
            // The run result is treated as a boolean: true maps to Success, and false maps to a
            // Failed with a fixed message.
            val conversationsVoBatchResult = getConversationsUseCase().run(Unit)
            if (conversationsVoBatchResult) SyncResult.Success else SyncResult.Failed("Failed to retrieve conversations")
        }.takeIf { institutionAbilities?.conversationsEnabled == true },
        singleOperation { syncConversationsAbilities.run() }.takeIf {
            institutionAbilities?.conversationsEnabled == true
        },
        // Accounts are synced before their entitlements and transactions
        sequentialOperation(
            syncAccounts::run,
            parallelOperation(
                syncAccountEntitlements::run,
                syncTransactionsV2::run.takeIf { developerOptionsManager.transactionSyncV2Enabled }
            )
        ),
        sequentialOperation(
            syncInstitutionDocumentSettings::run,
            parallelOperation(
                syncDocumentDisclosure::run,
                syncDocumentDisclosureAcceptance::run,
                syncDocumentAccountSettings::run
            )
        )
            // The institution document settings are synced before the dependent document data
            .takeIf { institutionAbilities?.electronicDocumentsEnabled == true },
        singleOperation { syncAchEntitlements.run() }.takeIf { institutionAbilities?.achEnabled == true }
    )

    // Builds the follow-up batch run after a successful main sync, with the same lazy,
    // takeIf-filtered shape as syncOperations. Here syncTransactionsV2 follows syncAccounts
    // sequentially rather than in parallel.
    private fun silentSyncOperations(
        abilities: InstitutionAbilitiesVo?
    ): List<Deferred<SyncResult>> = listOfNotNull(
        sequentialOperation(
            syncAccounts::run,
            syncTransactionsV2::run.takeIf { developerOptionsManager.transactionSyncV2Enabled }
        ),
        singleOperation { syncTransactions.run() }.takeIf {
            !developerOptionsManager.transactionSyncV2Enabled
        },
        singleOperation { syncPayees.run() }.takeIf {
            // Payees and payments run here only when billPaySync is explicitly false; a null flag
            // or null abilities excludes them.
            abilities?.billPayEnabled == true && abilities.billPaySync == false
        },
        singleOperation { syncCards.run() }.takeIf { abilities?.paymentCardManagement == true },
        singleOperation { syncPayments.run() }.takeIf {
            abilities?.billPayEnabled == true && abilities.billPaySync == false
        },
        singleOperation { syncTransfers.run() }.takeIf { abilities?.schedulableTransfers == true }
    )

    /**
     * [singleOperation] lazily runs the operation in [scope] and captures any exceptions from the
     * operation as a failed result.
     */
    private fun singleOperation(operation: suspend () -> SyncResult): Deferred<SyncResult> =
        scope.async(start = CoroutineStart.LAZY) {
            // Because the deferred is lazy, nothing runs until it is started or awaited. An
            // exception from the operation becomes a Failed result instead of failing the
            // deferred.
            safeExecute(operation)
        }

    /**
     * [sequentialOperation] runs a series of tasks that rely on each other one after another,
     * stopping at the first one that does not succeed. Any exceptions thrown in a sequence will be
     * captured and logged.
     */
    private fun sequentialOperation(vararg operations: (suspend () -> SyncResult)?): Deferred<SyncResult> =
        scope.async(start = CoroutineStart.LAZY) {
            // Starting from Success means an empty or all-null chain succeeds. Example: with (a,
            // null, b) and a returning Success, null is skipped and b's result is returned; if a
            // returns Failed, b never runs and that Failed is returned.
            var result: SyncResult = SyncResult.Success
            for (operation in operations) {
                if (operation == null) continue
                result = safeExecute(operation)
                if (result != SyncResult.Success) break
            }
            result
        }

    /** Run the operation but capture any thrown exceptions to return them in a FAILURE object */
    private suspend fun safeExecute(operation: suspend () -> SyncResult) =
        try {
            // Every Throwable is caught, logged through Logs and mapped to Failed using the
            // exception's failureReason, so callers only ever receive a SyncResult.
            operation()
        } catch (exception: Throwable) {
            Logs.logException(exception)
            SyncResult.Failed(exception.failureReason())
        }

    /**
     * [parallelOperation] runs a series of tasks that do not rely on each other in parallel and
     * returns the first result that is not a success, or a success.
     */
    private fun parallelOperation(
        vararg operations: (suspend () -> SyncResult)?
    ): suspend () -> SyncResult =
        {
            operations.filterNotNull()
                .map { operation -> scope.async { safeExecute(operation) } }
                .awaitAll()
                .firstOrNull { it != SyncResult.Success }
                ?: SyncResult.Success
        }

    // Each Failed result's string form is joined one per line, and Success results add nothing.
    // When everything succeeded the string is empty, but callers only post it after a failure.
    private fun List<SyncResult>.joinFailures(): String =
        filterIsInstance<SyncResult.Failed>()
            .joinToString(separator = "\n")
}
