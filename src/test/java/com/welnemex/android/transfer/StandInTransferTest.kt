/*
 * Drives transfers, member transfers, payees, bill payments and bill-pay enrollment for the seeded
 * user against StandInServer. It goes through the app's use cases, services and view models, with
 * APIs built over the signed-in session's client. Device-side stores are fakes whose members are
 * given as name-to-lambda pairs and backed by fields of the test, so what a sync writes can be
 * asserted. Balances are read fresh from the server's accounts call before and after each action.
 * Task-based use cases report through a bus whose main-thread posts are kept in posted, and the
 * server is started per instance and stopped after each test.
 */
package com.welnemex.android.transfer

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import arrow.core.Either
import arrow.core.None
import arrow.core.some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.membertransfer.model.*
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.usecase.*
import com.welnemex.android.network.*
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeRetrofitApiService
import com.welnemex.android.payee.model.*
import com.welnemex.android.payee.usecase.*
import com.welnemex.android.payment.model.*
import com.welnemex.android.payment.network.*
import com.welnemex.android.payment.presentation.*
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModel
import com.welnemex.android.payment.usecase.*
import com.welnemex.android.signin.*
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.usecase.*
import com.welnemex.android.task.model.*
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.transfer.legacy.model.*
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.usecase.*
import com.welnemex.android.transferaccount.model.*
import com.welnemex.android.user.model.*
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.TransferStartedEvent
import com.welnemex.grip.transfer.scheduled.ScheduledTransferCreationError
import com.welnemex.grip.transfer.scheduled.ScheduledTransferCreationTaskEventConverter
import com.welnemex.grip.transfer.scheduled.TransferNeedsHighRiskAuthEvent
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Transfers and bill pay of the seeded user jordan, through the app's use cases and services on the stand-in server. */
class StandInTransferTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    /**
     * The seeded user's id, used for every user-scoped call below.
     */
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    private val posted = mutableListOf<Any>() // what the task events post on the bus
    /**
     * Only main-thread posts are recorded; every other bus member goes to quietBus.
     */
    private val bus = object : GripBus by quietBus { override fun postToMainThread(event: Any) { posted += event } }
    /**
     * Answers both current-user lookups with jordan.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserId" to { UserId(jordan) })
    private val stored = mutableMapOf<TransferId, Transfer>() // the device's scheduled transfers
    /**
     * updateTransfer puts by id, deleteTransfer removes the key, and reconcileTransfers replaces
     * the whole map with the given list, so after a sync the map matches what the server listed.
     */
    private val transferLocal = fake<com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource>(
        "updateTransfer" to { a -> (a[0] as Transfer).let { stored[it.id] = it } }, "deleteTransfer" to { a -> stored.remove(a[0]) },
        "reconcileTransfers" to { a -> stored.clear(); (a[0] as List<*>).forEach { (it as Transfer).let { t -> stored[t.id] = t } } },
    )
    /**
     * Replaced wholesale by each reconcile.
     */
    private var transferAccounts = emptyList<TransferAccount>()
    private val transferAccountLocal = fake<com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource>(
        "reconcileTransferAccounts" to { a -> transferAccounts = a[0] as List<TransferAccount> })
    /**
     * The task executor polls tasks on the server, posts on the recording bus and writes to the
     * two fake stores; the lambda that calls error throws if a task ever invokes it.
     */
    private val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), bus, fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        { error("no sync") }, fake(), transferAccountLocal, transferLocal, userDao, fake(), errors)
    private val syncApi = api<SyncApi>(url, SyncApi, session.client)
    private val transferApi = api<TransferApi>(url, TransferApi, session.client)
    /**
     * A provider with no serializers or deserializers, used for the payee and payment APIs.
     */
    private val none = object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }
    /**
     * Every etag lookup returns null.
     */
    private val etags = fake<com.welnemex.android.network.persistence.EtagRepository>("getEtag" to { null })
    init { ApiServiceVariables.welnemexUrl = url } // the syncs key their etags by it

    @After fun stop() = StandInServer.stop()

    /**
     * Maps each account id to its balance, re-read from the server on every call.
     */
    private fun balances() = runBlocking { syncApi.getAccounts(jordan, null).await().body(AccountResultsVo::class.java).accounts.associate { it.id.id to it.balance } }
    /**
     * Moves money from checking to savings, dated inDays whole days after now; for example, 10
     * days is 864,000,000 ms later. The id stays TEMPORARY_TRANSFER_ID until the server answers.
     */
    private fun transfer(amount: String, inDays: Int, frequency: TransferFrequency = TransferFrequency.Once()) = Transfer(Transfer.TEMPORARY_TRANSFER_ID,
        TransferAccountId("acct-checking").some(), TransferAccountId("acct-savings").some(), BigDecimal(amount), System.currentTimeMillis() + inDays * 86_400_000L,
        None, frequency, TransferType.REGULAR_PAYMENT, true, false, true, None)
    /**
     * A new use case is built for each call, and the call blocks until it finishes.
     */
    private fun initiate(t: Transfer) = runBlocking { InitiateScheduledTransferUseCase(userDao, bus, tasks, transferApi, unconfined).run(t) }

    @Test fun transfersMoveBalancesAndScheduledOnesAreListedAndCancelled() = runBlocking {
        // Fills transferAccounts through reconcile before any transfer is made.
        assertEquals(SyncResult.Success, SyncTransferAccounts(syncApi, tasks, userDao, etags, bus, errors).run())
        val checking = transferAccounts.filterIsInstance<LinkedTransferAccount>().single { it.accountId.id == "acct-checking" }
        assertTrue(TransferAccountId("acct-savings") in checking.transferToAccounts)
        // The card account offers no scheduling options as a source.
        assertTrue(transferAccounts.filterIsInstance<LinkedTransferAccount>().single { it.accountId.id == "acct-card" }.transferFromScheduleOptions.isEmpty())

        val before = balances()
        // Dated today, so 150.25 leaves checking and reaches savings at once.
        assertEquals(InitiateScheduledTransferResult.TASK_FINISHED, initiate(transfer("150.25", 0)))
        assertTrue(posted.any { it is ScheduledTransferCreationSuccessEvent })
        val after = balances()
        assertEquals(before.getValue("acct-checking") - BigDecimal("150.25"), after.getValue("acct-checking"))
        assertEquals(before.getValue("acct-savings") + BigDecimal("150.25"), after.getValue("acct-savings"))

        posted.clear() // more than the available balance: refused with the server's words, nothing moves
        initiate(transfer("99999.00", 0))
        // Because posted was cleared, single() sees only this refusal's error event.
        assertEquals("Insufficient funds", posted.filterIsInstance<ScheduledTransferGenericErrorEvent>().single().title)
        assertEquals(after, balances())

        // Dated ten days ahead and repeating monthly.
        initiate(transfer("40.00", 10, TransferFrequency.Month(1)))
        // Only one success event is in posted since the clear, so this is the monthly transfer.
        val scheduled = posted.filterIsInstance<ScheduledTransferCreationSuccessEvent>().single().createdTransfer
        // Reconciles into the same stored map that transferLocal writes.
        val sync = SyncTransfers(etags, userDao, transferLocal, fake("transfersUpdated" to { Unit }), tasks, syncApi, bus, errors)
        assertEquals(SyncResult.Success, sync.run())
        // The monthly frequency survives the round trip through the server.
        assertEquals(TransferFrequency.Month(1), stored.getValue(scheduled.id).frequency)
        assertEquals(after, balances()) // a transfer dated later moves nothing yet
        // After the deletion task finishes, the next sync's reconcile drops the transfer's id from
        // the map.
        assertEquals(DeleteScheduledTransferResult.TASK_FINISHED, DeleteScheduledTransferUseCase(userDao, bus, tasks, transferApi, unconfined).run(scheduled.id))
        assertTrue(posted.any { it is ScheduledTransferDeletionSuccessEvent })
        sync.run()
        assertTrue(scheduled.id !in stored)
    }

    /**
     * Uses only an Otto bus that accepts posts from any thread, with no server calls.
     */
    @Test fun anotherTransfersHighRiskCheckLeavesAScheduledTransferToItsOwnOutcome() {
        // Two transfers under way on the app's bus: the other's call for high-risk authorization does not end this one.
        val shared = Bus(ThreadEnforcer.ANY)
        val converter = ScheduledTransferCreationTaskEventConverter(UUID.randomUUID())
        // Single.create hands its emitter to the converter and registers the converter, and test()
        // subscribes, so the events below reach it.
        val created = Single.create<Either<ScheduledTransferCreationError, Transfer>> {
            converter.emitter = it; shared.register(converter) }.test()
        // The start and success events carry the same task id, while the high-risk event between
        // them has an unrelated random id.
        shared.post(TransferStartedEvent(true, "task-1"))
        shared.post(TransferNeedsHighRiskAuthEvent(UUID.randomUUID().toString()))
        val made = transfer("40.00", 0)
        shared.post(ScheduledTransferCreationSuccessEvent("task-1", made))
        // The Single emits exactly Right(made), so the other transfer's event neither failed it
        // nor ended it first.
        created.assertValue(Either.Right(made))
    }

    @Test fun memberTransferLeavesTheShareAccount() = runBlocking {
        val memberApi = api<MemberTransferApi>(url, MemberTransferApi, session.client)
        // Casts to Success and picks the source account by its masked number.
        val from = (GetMemberTransferAccountsUseCase(memberApi, errors, userDao, unconfined).run(Unit) as GetMemberTransferAccountsResult.Success).accounts
            .single { it.maskedNumber == "x4821" }
        val create = CreateMemberTransferUseCase(memberApi, errors, userDao, unconfined)
        // Every destination has the same number, type and "9950"; only the name varies, and "LEE"
        // fails validation where "PAR" passes.
        fun to(name: String, amount: String) = MemberTransfer(from.number, ToMemberTransferAccount("900334444", MemberTransferAccountType.SHARE, "9950", name), BigDecimal(amount))
        val before = balances().getValue("acct-checking")
        assertEquals(MemberTransferResult.SUCCESS, create.run(to("PAR", "25.00")))
        assertEquals(MemberTransferResult.TO_ACCOUNT_VALIDATION_FAILED, create.run(to("LEE", "25.00")))
        assertEquals(MemberTransferResult.INSUFFICIENT_FUNDS, create.run(to("PAR", "99999.00")))
        // Only the first 25.00 moved money; the two refusals changed nothing.
        assertEquals(before - BigDecimal("25.00"), balances().getValue("acct-checking"))
    }

    @Test fun payeeIsAddedPaidAndOnlyDeletedOnceItsScheduledPaymentIsCancelled() = runBlocking {
        val payeeService = PayeeRetrofitApiService(api<PayeeApi>(url, none, session.client), errors)
        val payeeLocal = fake<com.welnemex.android.payee.persistence.PayeeLocalDataSource>("updatePayee" to { Unit }, "deletePayee" to { Unit })
        val water = PayeeCreationData("Riverbend Water", null, PayeeCreationType.CompanyAdd("Jordan Lee", "W-5521", "5555550177",
            PayeeAddress("1 River Rd", null, "Riverbend", "OR", "97000")))
        // Casts to Success and keeps the new payee id for the payments below.
        val payee = (PayeeCreationUseCase(userDao, payeeLocal, payeeService).run(water) as PayeeCreationUseCase.Result.Success).payeeId

        val paymentDao = fake<com.welnemex.android.payment.persistence.PaymentDao>("updatePayment" to { Unit }, "stopPaymentByWelnemexId" to { Unit })
        val payments = PaymentService(api<PaymentApi>(url, none, session.client), UserId(jordan), TaskManager({}, {}, unconfined), errors, paymentDao, quietBus)
        // A single payment with standard rush from checking, blocking on the Single.
        fun pay(amount: String, date: LocalDate) = payments.createPayment(PaymentUpdates(payee, AccountId("acct-checking"), BigDecimal(amount),
            PaymentSchedule.SingleSchedule(date, RushOption.STANDARD), null, null, null, false)).blockingGet()
        val before = balances().getValue("acct-checking")
        // Dated today, the payment is PROCESSED and debited at once.
        assertEquals(PaymentPartnerStatus.PROCESSED, (pay("60.00", LocalDate.now()) as CreatePaymentResult.Success).payment.status)
        assertEquals(before - BigDecimal("60.00"), balances().getValue("acct-checking"))
        assertTrue(pay("99999.00", LocalDate.now()) is CreatePaymentResult.InvalidAmount)

        // Dated ten days out, the payment is SCHEDULED, and the same amount and date again gives
        // DuplicatePayment.
        val later = (pay("35.00", LocalDate.now().plusDays(10)) as CreatePaymentResult.Success).payment
        assertEquals(PaymentPartnerStatus.SCHEDULED, later.status)
        assertEquals(CreatePaymentResult.DuplicatePayment, pay("35.00", LocalDate.now().plusDays(10)))
        val delete = DeletePayeeUseCase(payeeService, payeeLocal, userDao)
        // The payee cannot be deleted while its scheduled payment exists.
        assertEquals(DeletePayeeUseCase.Result.PaymentsPendingError, delete.run(DeletePayeeUseCase.Params(payee, false)))
        assertEquals(DeletePaymentResult.Success, payments.deletePayment(later.id).blockingGet())
        // The balance is still only 60.00 lower, because the cancelled payment was never debited.
        assertEquals(before - BigDecimal("60.00"), balances().getValue("acct-checking"))
        assertEquals(DeletePayeeUseCase.Result.Success, delete.run(DeletePayeeUseCase.Params(payee, false)))
    }

    @Test fun enrollingInBillPayThenThePayeesAndPaymentsAreListedAndFiltered() = runBlocking {
        // Disk work and main-thread posts run inline and every thread counts as main, so LiveData
        // updates and observeForever work on the test's thread; the delegate is reset at the end.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() { // LiveData on the test's thread
            override fun executeOnDiskIO(r: Runnable) = r.run(); override fun postToMainThread(r: Runnable) = r.run(); override fun isMainThread() = true })
        val paymentApi = api<PaymentApi>(url, none, session.client)
        var syncs = 0; var enrolled = 0
        val enroll = PostBillPayEnrollmentUseCase(userDao, RetrofitBillPayEnrollmentNetworkService(paymentApi, errors), unconfined)
        val enrollment = PaymentsEnrollmentViewModel(enroll, object : SyncUtil { override fun sync() { syncs++ } })
        enrollment.successfulEnrollment.observeForever { enrolled++ }
        // enroll launches in the use case's scope, and joining its Job's children waits for that
        // work; !! throws if the scope has no Job.
        enrollment.enroll(); enroll.scope.coroutineContext[Job]!!.children.forEach { it.join() }
        // One successful enrollment fired and it triggered one sync.
        assertEquals(1 to 1, enrolled to syncs)

        // The sync after enrolling: the fetch at the bill payer, then payees and payments into the device's stores.
        val payeeService = PayeeRetrofitApiService(api<PayeeApi>(url, none, session.client), errors)
        assertEquals(SyncResult.Success, BillPayFetch(BillPayFetchUseCase(payeeService, userDao, unconfined)).run())
        // Filled by the fake updatePayees, and later observed by the landing view model.
        val payees = MutableStateFlow(emptyList<Payee>())
        assertEquals(SyncPayeesUseCase.Result.Success, SyncPayeesUseCase(payeeService, fake("updatePayees" to { a -> payees.value = a[0] as List<Payee>; Unit }), userDao).run())
        var payments = emptyList<PartialPayment>()
        // observePartialPayments builds Flowable.just at call time, so it emits whatever list is
        // current then. The update maps each Payment to a PartialPayment, whose last field records
        // whether the schedule is recurring.
        val paymentDao = fake<com.welnemex.android.payment.persistence.PaymentDao>("observePartialPayments" to { Flowable.just(payments) }, "updatePayments" to { a ->
            payments = (a[0] as List<Payment>).map { PartialPayment(it.id, it.payeeId, it.accountId, it.status, it.processDate, it.estimatedArrival, it.amount, it.schedule is PaymentSchedule.RecurringSchedule) } })
        // The user read from the server answers requireCurrentUser.
        val user = api<UserApi>(url, UserApi, session.client).getUser(jordan, "").await().body(UserVo::class.java)
        // The last-updated lookup answers null.
        assertTrue(SyncPaymentsUseCase(paymentApi, errors, paymentDao, fake("requireCurrentUser" to { user }), fake("getPaymentsUpdatedSince" to { null }, "updatePaymentsUpdatedSince" to { Unit }), etags, unconfined).run(Unit) is SyncPaymentsUseCase.Result.Success)

        val primary = syncApi.getPrimaryInstitution(jordan, "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await().body(PrimaryInstitutionResult::class.java).institution
        // The view model gets the payees flow, the payment DAO, no date model and the primary
        // institution, with trampoline schedulers so its Rx work runs synchronously.
        val landing = PaymentsLandingViewModel(ObservePaymentLandingListsUseCase(fake("observePayees" to { payees }), paymentDao, fake("getDateModel" to { null }),
            ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(primary) })), fake("io" to { Schedulers.trampoline() }, "ui" to { Schedulers.trampoline() })))
        // Payee nicknames in the order the view shows them.
        fun shown() = landing.viewState.value.payees.map { it.payee.nickname }
        assertEquals(listOf("Electric", "Sam"), shown())
        assertEquals(listOf("payment-1" to "Electric"), landing.viewState.value.activity.map { it.payment.id.id to it.payee.nickname })
        // The first payee row carries its payment.
        assertEquals("payment-1", landing.viewState.value.payees[0].payment?.id?.id)
        landing.onSearchChanged("power")
        assertEquals(listOf("Electric"), shown())
        // Clears the search so the filter starts from the full list.
        landing.onClearSearch()
        val filter = PayeeFilterViewModel(landing.filterViewState) // the filter dialog: companies off
        // Each filter the dialog applies is passed to the landing view model.
        filter.applyChanges.observeForever { landing.applyFilter(it) }
        filter.onShowCompanyToggled(false); filter.onApplyClicked()
        assertEquals(listOf("Sam"), shown())

        // With no account that may pay bills, enrolling is refused with the server's words.
        StandInServer.state!!.collection(jordan, "accounts").forEach { it.asJsonObject.addProperty("canCreatePayments", false) }
        // A second enrollment: enrolled staying at 1 shows the refusal never fired the success
        // LiveData, and the dialog shows the server's message.
        enrollment.enroll(); enroll.scope.coroutineContext[Job]!!.children.forEach { it.join() }
        assertEquals("None of your accounts can pay bills.".asStringProvider(), enrollment.viewState.value.billPayErrorDialog?.message)
        assertEquals(1, enrolled)
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
