/*
 * Connects bus events to the deposit use cases. Each subscriber runs its use case through the task
 * manager and posts a result or failure event that carries the request's operation id. The submit
 * and fetch-accounts subscribers also record that id. The producer later hands it to new listeners
 * as a DepositSessionEvent. Any accounts in a result are turned into display accounts before they
 * are posted.
 */
package com.welnemex.grip.model

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.deposit.usecase.FailedToSubmitDeposit
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.CreateRdcAccountsEvent
import com.welnemex.grip.event.CreateRdcAccountsFailedEvent
import com.welnemex.grip.event.CreateRdcAccountsSuccessEvent
import com.welnemex.grip.event.DepositAccountsReceivedEvent
import com.welnemex.grip.event.DepositSessionEvent
import com.welnemex.grip.event.GetDepositAccountsErrorEvent
import com.welnemex.grip.event.GetDepositAccountsEvent
import com.welnemex.grip.event.SubmitDepositEvent
import com.welnemex.grip.event.SubmitDepositFailedEvent
import com.squareup.otto.Produce
import com.squareup.otto.Subscribe

import dagger.Lazy

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

@Singleton
class DepositModel @Inject constructor(
    val bus: GripBus,
    private val getDepositAccountsUseCase: Lazy<GetDepositAccountsUseCase>,
    private val createDisplayDepositAccountUseCase: Lazy<CreateDisplayDepositAccountUseCase>,
    private val submitDepositUseCase: Lazy<SubmitDepositUseCase>,
    private val createRdcAccountsUseCase: Lazy<CreateRdcAccountsUseCase>,
    private val taskManager: TaskManager,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Only submitDeposit and retrieveDepositAccounts set this; createRdcAccounts leaves it alone.
     * It stays null until one of them has run.
     */
    private var mOperationId: UUID? = null

    init {
        // Registering here makes the subscribe and produce methods live as soon as the instance is
        // built.
        bus.register(this)
    }

    @Subscribe
    fun submitDeposit(event: SubmitDepositEvent) {
        mOperationId = event.operationId

        // Only a failure posts an event here. None means no failure, and nothing is posted.
        taskManager.launchRegisteredUseCase(submitDepositUseCase.get(), event.depositFields) { result: Option<FailedToSubmitDeposit> ->
            when (result) {
                is None -> Unit
                is Some -> bus.post(SubmitDepositFailedEvent(event.operationId))
            }
        }
    }

    @Subscribe
    fun retrieveDepositAccounts(event: GetDepositAccountsEvent) {
        mOperationId = event.operationId

        taskManager.launchRegisteredBackgroundTask {
            // A Left result becomes a GetDepositAccountsErrorEvent. A Right result becomes a
            // DepositAccountsReceivedEvent whose accounts have each gone through the
            // display-account use case.
            val result = getDepositAccountsUseCase.get().run(Unit)
            when (result) {
                is Either.Left -> GetDepositAccountsErrorEvent(
                    event.operationId
                )
                is Either.Right -> result.value.run {
                    DepositAccountsReceivedEvent(
                        operationId = event.operationId,
                        depositAccounts = accounts.map { depositAccount ->
                            createDisplayDepositAccountUseCase.get().run(depositAccount)
                        },
                        enrollableAccountIds = enrollableAccountIds
                    )
                }
            }.let { bundleFn ->
                withContext(dispatcherProvider.ui) {
                    // The event is built in the background task, but the post runs on the ui
                    // dispatcher.
                    bus.post(bundleFn)
                }
            }
        }
    }

    /**
     * The bus calls this when a DepositSessionEvent subscriber registers. The subscriber gets the
     * latest recorded operation id, which may be null.
     */
    @Produce
    fun produceDepositSessionEvent(): DepositSessionEvent = DepositSessionEvent(mOperationId)

    @Subscribe
    fun createRdcAccounts(event: CreateRdcAccountsEvent) {
        // A non-null accountIds set is passed as Left and takes precedence; rdcAccounts is passed
        // as Right only when accountIds is null. For example, with accountIds = {A} the use case
        // receives Left({A}), and rdcAccounts is ignored.
        val input = when (event.accountIds) {
            null -> event.rdcAccounts.right()
            else -> event.accountIds.left<Set<AccountId>>()
        }

        taskManager.launchRegisteredBackgroundTask {
            val result = createRdcAccountsUseCase.get().run(input)
            when (result) {
                is Either.Left -> CreateRdcAccountsFailedEvent(event.operationId)
                is Either.Right -> result.value.run {
                    CreateRdcAccountsSuccessEvent(
                        event.operationId,
                        depositAccounts().map { depositAccount ->
                            createDisplayDepositAccountUseCase.get().run(depositAccount)
                        },
                        enrollableAccountIds()
                    )
                }
            }.let { bundleFn ->
                withContext(dispatcherProvider.ui) {
                    // This follows the same ui-dispatcher hand-off as the fetch path, posting
                    // either the failure or the success event.
                    bus.post(bundleFn)
                }
            }
        }
    }
}

/**
 * Reads the display-bound deposit accounts from the create-RDC result pair.
 */
private fun Pair<List<DepositAccount>, List<AccountId>>.depositAccounts() = first

/**
 * Reads the enrollable account ids from the second half of the create-RDC result pair.
 */
private fun Pair<List<DepositAccount>, List<AccountId>>.enrollableAccountIds() = second
