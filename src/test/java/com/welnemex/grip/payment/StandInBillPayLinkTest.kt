package com.welnemex.grip.payment

import android.app.Application
import android.os.Handler
import androidx.lifecycle.ViewModel
import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import com.squareup.otto.Subscribe
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.account.usecase.CreateAccountEvent
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchEvent
import com.welnemex.android.institution.usecase.InstitutionSearchResultsReceivedEvent
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.usecase.BillPayLogin
import com.welnemex.android.payment.usecase.CreatePaymentResult
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.sync.usecase.SyncStarter
import com.welnemex.android.task.model.AccountsCreatedEvent
import com.welnemex.android.task.model.LoginFailedEvent
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent
import com.welnemex.android.task.model.VerifyUsernamePasswordDetail
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordEvent
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.model.InstitutionModel
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import android.os.Looper
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payment.network.GetBillPayConfigurationResult
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.RetrofitBillPayConfigurationNetworkService
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.verification.network.VerificationApi
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.grip.model.AccountModel
import com.welnemex.grip.model.UserModel
import com.welnemex.grip.util.OttoGripBus
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Linking bill pay at sign-in (the view model's BillPayService) for the seeded user jordan, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInBillPayLinkTest {

    /**
     * JUnit creates one instance per test, so each test starts the server here, and stop() ends it
     * after that test.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * The fake answers only the two named methods, giving the current user's id both bare and
     * wrapped in UserId.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserId" to { UserId(jordan) })
    /**
     * An empty conversion provider for the payment API clients, which are built with it in place
     * of the SyncApi, TaskApi and other companions passed elsewhere.
     */
    private val none = object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }
    /**
     * Read once, blocking, from the server by a fixed institution id; it backs every use case that
     * asks for the primary institution.
     */
    private val primary = runBlocking { api<SyncApi>(url, SyncApi, session.client).getPrimaryInstitution("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await().body(PrimaryInstitutionResult::class.java).institution }
    /**
     * Filled only through the updateAccounts fake below, so the tests can compare the ids of the
     * accounts a task delivered.
     */
    private val stored = mutableListOf<Account>() // the accounts the task gives the device
    private val bus = OttoGripBus()
    private val taskManager = TaskManager({}, {}, unconfined)
    /**
     * Only updateAccounts is answered among the fakes, appending the delivered list to stored; the
     * sync lambda throws, so a task that tried to start a sync here would fail the test.
     */
    private val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), bus, fake(),
        fake("updateAccounts" to { a -> stored.addAll(a[0] as List<Account>); Unit }), fake(), fake(), fake(), fake(), fake(),
        { error("no sync here") }, fake(), fake(), fake(), userDao, fake(), errors)
    private val createAccount = CreateAccountUseCase(api<AccountApi>(url, AccountApi, session.client), userDao,
        RequirePrimaryInstitutionUseCase(fake("getPrimaryInstitution" to { primary })), errors, bus, tasks)
    private val verify = VerifiedUsernamePasswordUseCase(api<VerificationApi>(url, VerificationApi, session.client), userDao, errors, unconfined)
    private val answers = AnswerLoginQuestionsUseCase(api<VerificationApi>(url, VerificationApi, session.client), userDao, errors, unconfined)
    /**
     * Both models are built on the shared bus and task manager; the providers that throw mark
     * paths these tests must not take.
     */
    private val models = listOf(AccountModel(bus, { createAccount }, taskManager),
        UserModel(bus, taskManager, { answers }, Provider { error("no options") }, Provider { verify }, { error("no passcode") }))
    /**
     * signIn and answerQuestions return Singles, which are read through result().
     */
    private val billPay: BillPayService = BaseBillPayService(bus, taskManager) // as ServiceModule provides it
    /**
     * Reads the bill-pay configuration from the server, and its enrolled flag shows whether
     * linking took effect there.
     */
    private val configuration = GetBillPayConfigurationUseCase(userDao, RetrofitBillPayConfigurationNetworkService(api<PaymentApi>(url, none, session.client), errors), unconfined)

    // jordan's bank has bill pay signed into apart: not linked yet.
    init { StandInServer.state!!.users.getValue(jordan).getAsJsonObject("billPayConfiguration").addProperty("enrolled", false) }

    /**
     * Runs after every test, matching the start in each instance's initializer.
     */
    @After fun stop() = StandInServer.stop()

    /** The result, as the view model subscribes on the main thread and the bus delivers the task's events there. */
    private fun <T> Single<T>.result(): T {
        // test() subscribes at once; values arrive only once the main looper runs, so the loop
        // idles it before each check.
        val observer = test()
        // Up to 1000 rounds of about 10 ms each, roughly ten seconds, before failing with "no
        // result".
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // single() also fails the test if the Single somehow delivered more than one value.
            if (observer.valueCount() > 0) return observer.values().single()
            Thread.sleep(10)
        }
        error("no result")
    }

    /**
     * The cast throws if the server answers anything other than Success.
     */
    private fun enrolled() = runBlocking { (configuration.run(Unit) as GetBillPayConfigurationResult.Success).enrolled }

    /**
     * The first attempt has the wrong username and the second the wrong password; both give the
     * same message-less failure.
     */
    @Test fun wrongBillPayCredentialsAreRefusedAndLinkNothing() {
        // LoginFailure without a message: the credentials step shows the complete-failure text.
        assertEquals(BillPaySignInResult.LoginFailure(null), billPay.signIn("jordan.pays", "Bill-Pay-23").result())
        assertEquals(BillPaySignInResult.LoginFailure(null), billPay.signIn("jordan", "Bill-Pay-24").result())
        // Neither attempt enrolled the user on the server or delivered any account to the device.
        assertEquals(false, enrolled())
        assertEquals(emptyList<Account>(), stored)
    }

    @Test fun theRightCredentialsAskTheSecurityQuestionUntilAnsweredThenLinkBillPay() {
        // The cast fails the test if the right credentials lead anywhere other than the question
        // step.
        val asked = billPay.signIn("jordan.pays", "Bill-Pay-24").result() as BillPaySignInResult.MustAnswerQuestions
        assertEquals(listOf("What was the name of your first pet?"), asked.questions)
        // A wrong answer is asked again on the same task; nothing is linked yet.
        assertEquals(asked, billPay.answerQuestions(asked.taskId, mapOf(asked.questions[0] to "Rex")).result())
        assertEquals(false, enrolled())

        // Lower case here and capitalised in the routing test; both answers are expected to
        // succeed.
        assertEquals(BillPaySignInResult.Success, billPay.answerQuestions(asked.taskId, mapOf(asked.questions[0] to "biscuit")).result())
        assertEquals(true, enrolled())
        // Linking delivers both of the user's accounts, in this order, through updateAccounts.
        assertEquals(listOf("acct-checking", "acct-savings"), stored.map { it.id.id })
    }

    // ---- linking another institution, the payments route, a payment's details, a linked login gone stale there

    private val heard = mutableListOf<Any>() // what the bus delivers to the screens
    /**
     * Registered at construction, so every test records every event the bus delivers, in order.
     */
    init { bus.register(object { @Subscribe fun on(event: Any) { heard += event } }) }
    /**
     * Under Robolectric Dispatchers.Main runs on the main looper, so work dispatched to ui
     * finishes only when a test idles it.
     */
    private val main = object : DispatcherProvider { override val io = Dispatchers.IO; override val ui = Dispatchers.Main }

    /** Runs the main looper (the bus's and the view models' thread) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of about 10 ms, roughly five seconds, before failing with "not done".
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        error("not done")
    }

    /** The first event of type [T] the bus delivers (then forgets what it heard). */
    private inline fun <reified T> heard(): T { waitFor { heard.any { it is T } }; return heard.filterIsInstance<T>().first().also { heard.clear() } }

    @Test fun anotherInstitutionIsFoundByNameThenItsAccountsAreLinkedWithItsOwnPassword() {
        val search = InstitutionSearchUseCase(api<InstitutionApi>(url, InstitutionApi, session.client), errors, fake("getAddYourFiToAddAccount" to { false }), unconfined)
        // Built on the bus and not kept; the test relies on it to turn the search event posted
        // next into a results event, and its throwing providers mark paths not taken.
        InstitutionModel(bus, { search }, { error("no locations") }, { error("no link") }, TaskManager({}, {}, main))
        bus.post(InstitutionSearchEvent("valley")) // as the add-account screen posts it
        val valley = heard<InstitutionSearchResultsReceivedEvent>().institutions.single()
        assertEquals("Valley Credit Union", valley.name)
        // The same username first with its older password, which the institution refuses.
        bus.post(CreateAccountEvent(UUID.randomUUID(), Either.Left(valley.id), "jordan.cu", "Valley-Pass-6", false))
        heard<LoginFailedEvent>()
        // The refused attempt delivered no account.
        assertEquals(emptyList<Account>(), stored)
        // Then with the password the institution takes now.
        bus.post(CreateAccountEvent(UUID.randomUUID(), Either.Left(valley.id), "jordan.cu", "Valley-Pass-7", false))
        heard<AccountsCreatedEvent>()
        // Only the credit union's share account is delivered.
        assertEquals(listOf("acct-cu-share"), stored.map { it.id.id })
    }

    /**
     * The routing for the same landing request changes three times as bill pay is enrolled and
     * then marked signed into on the device.
     */
    @Test fun paymentsOpenOnEnrollmentThenOnTheBillPaySignInUntilSignedInThere() = runBlocking {
        // The primary institution with the separate bill-pay ability switched on, served by the
        // fake in place of the server's copy.
        val apart = primary.copy(abilities = primary.abilities.copy(separateBillPayAccounts = true)) // bill pay at a provider of its own
        // A fresh random id per run, and the steps below expect its flag to start unset.
        val signedIn = HasSeparateBillPayManager(RuntimeEnvironment.getApplication(), UUID.randomUUID())
        val routing = PaymentRoutingUseCase(RequirePrimaryInstitutionUseCase(fake("getPrimaryInstitution" to { apart })), fake(), signedIn, configuration)
        val landing = PaymentRoutingUseCase.Params(PaymentsStartDestination.PaymentsLanding)
        // Not enrolled yet: the route is the enrollment screen.
        assertEquals(PaymentsStartDestination.EnrollInPayments.left(), routing.run(landing))
        val asked = billPay.signIn("jordan.pays", "Bill-Pay-24").result() as BillPaySignInResult.MustAnswerQuestions
        assertEquals(BillPaySignInResult.Success, billPay.answerQuestions(asked.taskId, mapOf(asked.questions[0] to "Biscuit")).result())
        // Enrolled but not signed in on the device: the route is the bill-pay login step.
        assertEquals(BillPayLogin.right(), routing.run(landing))
        signedIn.setHasSeparateBillPay(true) // what BillPayProcessContainerFragment keeps once its sign-in finishes
        // Once the flag is kept, the landing screen itself is returned.
        assertEquals(PaymentsStartDestination.PaymentsLanding.left(), routing.run(landing))
    }

    @Test fun aScheduledPaymentsDetailsShowItsAccountAndDeleteItUnlessTheServerSentItMeanwhile() {
        // Stands in for the device's payment storage, keyed by payment id.
        val kept = mutableMapOf<String, Payment>() // the device's payments
        // The dao fake stores updated payments, removes them by the id it is given, and emits each
        // observed payment as an Option, empty once removed.
        val payments = PaymentService(api<PaymentApi>(url, none, session.client), UserId(jordan), taskManager, errors, fake(
            "updatePayment" to { a -> (a[0] as Payment).let { kept[it.id.id] = it }; Unit }, "stopPaymentByWelnemexId" to { a -> kept.remove(a[0]); Unit },
            "observePayment" to { a -> Flowable.just(Option.fromNullable(kept[(a[0] as PaymentId).id])) }), quietBus)
        // Creates a single standard payment from checking, the given number of days ahead; the
        // cast fails the test if creation fails.
        fun pay(days: Int) = (payments.createPayment(PaymentUpdates(PayeeId("payee-power"), AccountId("acct-checking"), BigDecimal("25.00"),
            PaymentSchedule.SingleSchedule(LocalDate.now().plusDays(days), RushOption.STANDARD), null, null, null, false)).blockingGet() as CreatePaymentResult.Success).payment.id
        // Fetched once; the observeAccount fake below throws unless exactly one account matches
        // the requested id.
        val accounts = runBlocking { api<SyncApi>(url, SyncApi, session.client).getAccounts(jordan, null).await().body(AccountResultsVo::class.java) }.accounts
        val settings = fake<com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource>("getManageRecurring" to { true }, "getDateModel" to { null }, "getFundModel" to { null })
        // io runs on the calling thread via trampoline, while ui posts to the main looper, so view
        // states change only once waitFor idles it.
        val factory = PaymentDetailViewModel.Factory(fake("io" to { Schedulers.trampoline() }, "ui" to { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }), payments,
            ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(primary) })), ObservePayeeUseCase(fake("observePayee" to { flowOf(null) })),
            ObserveAccountUseCase(fake("observeAccount" to { a -> flowOf(accounts.single { it.id == a[0] }) })),
            GetDateModelPaymentsConfigurationUseCase(settings), GetFundModelPaymentsConfigurationUseCase(settings), GetManageRecurringPaymentsConfigurationUseCase(settings))
        // Opens a fresh details view model for the payment, confirms its delete, and returns the
        // state once a dialog or the success flag appears.
        fun deleted(id: PaymentId): PaymentDetailModelState {
            val details = factory.create(id).create(ViewModel::class.java) as PaymentDetailViewModel
            val state = { details.viewState.value as PaymentDetailModelState }
            waitFor { state().accountName != null }
            assertEquals("Everyday Checking" to true, state().run { accountName to deleteEnabled })
            details.onDeleteClicked()
            assertEquals(DELETE_PAYMENT_CONFIRMATION, state().dialog?.type)
            details.onDialogClicked(DialogButton.POSITIVE, null)
            // A refusal shows up as a dialog, a deletion as the success flag, so the wait ends on
            // either.
            waitFor { state().dialog != null || state().showingDeleteSuccess }
            return state()
        }
        // The server's copy of the new payment is marked Processed directly, as if it had been
        // sent meanwhile.
        val sent = pay(12).also { StandInServer.state!!.find(jordan, "payments", it.id)!!.addProperty("status", "Processed") }
        // The refusal's message is resolved to text against the application's resources.
        val refused = deleted(sent).dialog!!.state.message!!.provideString(RuntimeEnvironment.getApplication())
        assertEquals("This payment has already been sent.", refused)
        assertTrue(deleted(pay(10)).showingDeleteSuccess)
        // The payment deleted at ten days left local storage; the refused one stays.
        assertEquals(listOf(sent.id), kept.keys.toList())
    }

    // The bank holds jordan's login at Valley Credit Union from before its password changed there (Valley-Pass-7 now).
    init { StandInServer.state!!.collection(jordan, "linkedLogins").add(com.google.gson.JsonParser.parseString("""{"institutionId": "inst-cu", "username": "jordan.cu", "password": "Valley-Pass-6"}""")) }

    /**
     * Its TaskExecutorFactory is the shared tasks, whose own sync lambda throws; SyncStarter
     * drives the sync here.
     */
    private val sync = SyncStarter(api<SyncApi>(url, SyncApi, session.client), bus, RequirePrimaryInstitutionUseCase(fake("getPrimaryInstitution" to { primary })), { UserId(jordan) }, tasks, errors)

    /** A sync to its end, and the verifications of linked logins it asks for. */
    private fun synced(): List<NeedUsernamePasswordVerificationEvent> = runBlocking {
        // The cast fails the test if the sync can't be started.
        val task = (sync.startSync() as SyncStarter.Result.Success).taskId
        assertEquals(SyncResult.Success, sync.processSyncTask(task))
        // Events posted during the sync reach the subscriber only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the verification requests and clears everything heard, so the next sync starts
        // from an empty list.
        heard.filterIsInstance<NeedUsernamePasswordVerificationEvent>().also { heard.clear() }
    }

    @Test fun aLinkedInstitutionWhosePasswordChangedThereIsAskedForAtEachSyncUntilItsNewPasswordIsGiven() = runBlocking {
        // The first sync asks for exactly one verification, for the stale credit-union login.
        val valley = synced().single()
        assertEquals(listOf("inst-cu", "Valley Credit Union", "jordan.cu"), listOf(valley.institutionId.id, valley.institutionName, valley.username))
        // As the verify dialog sends them: the old password fixes nothing; the one the other bank takes now does.
        verify.run(VerifiedUsernamePasswordEvent(valley.taskId, "jordan.cu", "Valley-Pass-6", valley.institutionId))
        val again = synced().single()
        // The current password completes the task that the second sync opened.
        assertEquals(TaskResult.Success(TaskId(again.taskId)), verify.run(VerifiedUsernamePasswordEvent(again.taskId, "jordan.cu", "Valley-Pass-7", again.institutionId)))
        // With the login fixed, a third sync asks for nothing.
        assertEquals(emptyList<Any>(), synced())
    }

    @Test fun aLinkedInstitutionWhosePasswordChangedThereIsRemovedFromItsPrompt() {
        val valley = synced().single()
        val removed = mutableListOf<Any?>() // what the device drops
        // The deletion fake records each institution id it is asked to drop locally.
        val prompt = VerifyUsernamePasswordViewModel(unconfined, InstitutionDeleteUseCase(fake("run" to { a -> removed += a[0]; Unit }), userDao,
            api<InstitutionApi>(url, InstitutionApi, session.client), errors), DismissUsernamePasswordVerificationUseCase(api<VerificationApi>(url, VerificationApi, session.client), userDao, errors))
        // Confirms removal of the given institution on the prompt and waits until its progress bar
        // is gone.
        fun remove(institution: InstitutionId) {
            prompt.onDeleteInstitutionClicked(VerifyUsernamePasswordDetail(valley.taskId, institution, valley.institutionName, valley.username))
            prompt.onDeleteInstitutionDialogClicked(DialogButton.POSITIVE)
            waitFor { !prompt.viewState.value.showProgressBar }
        }
        remove(InstitutionId("inst-gone")) // a link the bank doesn't hold: the failure dialog, nothing removed
        assertTrue(prompt.viewState.value.deleteInstitutionFailureDialog != null)
        // Dismisses the failure dialog before the second attempt.
        prompt.onDeleteFailureDialogClicked()
        // The link the bank really holds.
        remove(valley.institutionId)
        assertTrue(prompt.showInstitutionSuccessMessage.value != null)
        // Only the real institution was dropped on the device, once.
        assertEquals(listOf<Any?>(valley.institutionId), removed)
        // The removed link is no longer checked, so the next sync asks for nothing.
        assertEquals(emptyList<Any>(), synced())
    }
}
