package com.welnemex.grip.transfer.interactive

import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.aggtransfer.model.InteractiveTransferType
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.usecase.AggTransferStarted
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountEvent
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationEvent
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.task.model.*
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.*
import com.welnemex.grip.model.TransferModel
import com.welnemex.grip.module.UseCaseModule
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import dagger.Lazy
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The interactive transfer of the seeded user jordan: TransferModel and its use cases, as the app joins them, on the stand-in server. */
class StandInInteractiveTransferTest {

    /**
     * JUnit creates a new test instance for each test, so each test starts the server here and
     * shuts it down in stop.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * The task's polling can add events while await reads the list. A copy-on-write list lets each
     * read work on a snapshot without a concurrent-modification failure.
     */
    private val posted = CopyOnWriteArrayList<Any>() // what the model and the task's events post on the bus
    /**
     * Everything is delegated to quietBus except the two post methods, which both just record the
     * event. Events meant for the main thread are therefore seen without running a looper.
     */
    private val bus = object : GripBus by quietBus {
        override fun post(event: Any) { posted += event }
        override fun postToMainThread(event: Any) { posted += event }
    }
    /**
     * The fake answers the current-user lookup with the session's user, so use cases and tasks act
     * for jordan.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan })
    /**
     * Only the task API, the recording bus, userDao and the error handler are real. The lambda
     * that throws "no sync" fails the test loudly if the task ever asks for it.
     */
    private val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), bus, fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        { error("no sync") }, fake(), fake(), fake(), userDao, fake(), errors)
    private val aggApi = api<AggTransferApi>(url, AggTransferApi, session.client)
    private val modules = UseCaseModule()
    /**
     * The three Lazy values that throw "scheduled" fail the test if this path ever reaches them.
     * Each Provider lambda calls the module again, so every get builds a new use case.
     */
    private val model = TransferModel(bus, TaskManager({}, {}, unconfined),
        Lazy { modules.initiateAggTransferUseCase(userDao, aggApi, bus, tasks, unconfined) },
        Lazy { error("scheduled") }, Lazy { error("scheduled") }, Lazy { error("scheduled") },
        Provider { modules.selectTransferClassUseCase(aggApi, userDao, errors, unconfined) },
        Provider { modules.selectFromTransferAccountUseCase(aggApi, userDao, errors, unconfined) },
        Provider { modules.selectToTransferInformationUseCase(aggApi, userDao, errors, unconfined) },
        Provider { modules.confirmAccountToAccountTransferUseCase(aggApi, userDao, errors, unconfined) })
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)

    @After fun stop() = StandInServer.stop()

    /**
     * Maps each of jordan's account ids to its balance as the server reports it now, blocking
     * until the response arrives.
     */
    private fun balances() = runBlocking { syncApi.getAccounts(jordan, null).await().body(AccountResultsVo::class.java).accounts.associate { it.id.id to it.balance } }

    /** The first event of type [T] posted, waiting for the task's polling to bring it. */
    private inline fun <reified T> await(): T {
        // Polls every 10 ms for up to 10 s. posted is never cleared, so this returns the earliest
        // matching event of the whole test, including one posted before the call.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) { posted.filterIsInstance<T>().firstOrNull()?.let { return it }; Thread.sleep(10) }
        // The failure message lists every posted event, which shows where the flow stopped.
        error("no ${T::class.simpleName} in $posted")
    }

    /** Starts a transfer and picks the from account: the task id and the accounts money may go to. */
    private fun startFrom(from: String): Pair<String, List<String>> {
        model.initiateInteractiveTransfer(InitiateInteractiveTransferEvent("session-1"))
        // The task id names this transfer in every later request and event.
        val taskId = await<AggTransferStarted>().taskId.id
        val fromAccounts = await<AvailableFromTransferAccountsReceivedEvent>().accounts.map { it.transferAccountId }
        // The source list must offer the chosen account but must not offer acct-card.
        assertTrue(from in fromAccounts && "acct-card" !in fromAccounts)
        model.selectFromTransferAccount(SelectFromTransferAccountEvent(taskId, from))
        assertTrue(await<FromTransferAccountSelectedEvent>().isSuccessful)
        // Picking the source is what brings the list of destinations, so one step yields both
        // results.
        return taskId to await<AvailableToTransferAccountsReceivedEvent>().accounts.map { it.transferAccountId }
    }

    @Test fun transferCompletedStepByStepMovesBothBalances() {
        val before = balances()
        val (taskId, toAccounts) = startFrom("acct-checking")
        // The chosen source is never offered as its own destination.
        assertTrue("acct-auto" in toAccounts && "acct-checking" !in toAccounts)
        // single() also checks that exactly one destination list was posted.
        val loan = posted.filterIsInstance<AvailableToTransferAccountsReceivedEvent>().single().accounts.single { it.transferAccountId == "acct-auto" }
        // The loan offers exactly these two payment types, in this order.
        assertEquals(listOf(InteractiveTransferType.REGULAR_PAYMENT, InteractiveTransferType.PRINCIPAL_PAYMENT), loan.availableTransferTypes)

        // Sends 125.50 to the auto loan as a principal payment, one of the types the loan just
        // offered.
        model.selectToTransferInformation(SelectToTransferInformationEvent(taskId, "acct-auto", BigDecimal("125.50"), InteractiveTransferType.PRINCIPAL_PAYMENT))
        assertTrue(await<ToTransferInformationSelectedEvent>().isSuccessful)
        val review = await<ReviewAccountToAccountTransferEvent>()
        assertEquals(listOf("Everyday Checking", "Auto Loan"), listOf(review.fromTransferAccount.name, review.toTransferAccount.name))
        assertEquals(BigDecimal("125.50"), review.amount)
        assertEquals(InteractiveTransferType.PRINCIPAL_PAYMENT, review.transferType)
        // Reaching the review step must leave every balance unchanged.
        assertEquals(before, balances()) // nothing moves before the confirm

        model.confirmAccountToAccountTransfer(ConfirmAccountToAccountTransferEvent(taskId))
        // Confirming posts a confirmation for the same task and then a result. The test waits for
        // TaskEndedEvent before rereading balances, so the server has finished the move.
        assertEquals(taskId, await<AccountToAccountConfirmationEvent>().taskId)
        assertTrue(await<ConfirmAccountToAccountTransferResultEvent>().isSuccessful)
        await<TaskEndedEvent>()
        val after = balances()
        // Both sides move by the same amount. For example, a checking balance of 1000.00 would
        // become 874.50 while the loan balance rises by 125.50.
        assertEquals(before.getValue("acct-checking") - BigDecimal("125.50"), after.getValue("acct-checking"))
        assertEquals(before.getValue("acct-auto") + BigDecimal("125.50"), after.getValue("acct-auto"))
    }

    @Test fun amountAboveTheAvailableBalanceIsRefusedAndEndsTheTask() {
        val before = balances()
        val (taskId, _) = startFrom("acct-checking")
        // 99999.00 is meant to exceed the checking account's available balance. The transfer type
        // is left null because it is a plain transfer to savings.
        model.selectToTransferInformation(SelectToTransferInformationEvent(taskId, "acct-savings", BigDecimal("99999.00"), null))
        // A refusal arrives as a not-eligible event for the same task, after which the task ends
        // without any review step and with balances untouched.
        assertEquals(taskId, await<AccountToAccountTransferNotEligibleEvent>().taskId)
        await<TaskEndedEvent>()
        assertTrue(posted.none { it is ReviewAccountToAccountTransferEvent })
        assertEquals(before, balances())
    }
}
