package com.welnemex.grip.payment

import android.app.Application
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Linking bill pay at sign-in (the view model's BillPayService) for the seeded user jordan, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInBillPayLinkTest {

    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val jordan = session.userId
    private val errors = DefaultApiErrorHandler(quietBus)
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan }, "readCurrentUserId" to { UserId(jordan) })
    private val none = object : NetworkConversionProvider { override val serializers = emptyList<JsonNodeSerializer<*>>(); override val deserializers = emptyList<JsonNodeDeserializer<*>>() }
    private val primary = runBlocking { api<SyncApi>(url, SyncApi, session.client).getPrimaryInstitution("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae", null).await().body(PrimaryInstitutionResult::class.java).institution }
    private val stored = mutableListOf<Account>() // the accounts the task gives the device
    private val bus = OttoGripBus()
    private val taskManager = TaskManager({}, {}, unconfined)
    private val tasks = TaskExecutorFactory(api<TaskApi>(url, TaskApi, session.client), bus, fake(),
        fake("updateAccounts" to { a -> stored.addAll(a[0] as List<Account>); Unit }), fake(), fake(), fake(), fake(), fake(),
        { error("no sync here") }, fake(), fake(), fake(), userDao, fake(), errors)
    private val createAccount = CreateAccountUseCase(api<AccountApi>(url, AccountApi, session.client), userDao,
        RequirePrimaryInstitutionUseCase(fake("getPrimaryInstitution" to { primary })), errors, bus, tasks)
    private val answers = AnswerLoginQuestionsUseCase(api<VerificationApi>(url, VerificationApi, session.client), userDao, errors, unconfined)
    private val models = listOf(AccountModel(bus, { createAccount }, taskManager),
        UserModel(bus, taskManager, { answers }, Provider { error("no options") }, Provider { error("no verification") }, { error("no passcode") }))
    private val billPay: BillPayService = BaseBillPayService(bus, taskManager) // as ServiceModule provides it
    private val configuration = GetBillPayConfigurationUseCase(userDao, RetrofitBillPayConfigurationNetworkService(api<PaymentApi>(url, none, session.client), errors), unconfined)

    // jordan's bank has bill pay signed into apart: not linked yet.
    init { StandInServer.state!!.users.getValue(jordan).getAsJsonObject("billPayConfiguration").addProperty("enrolled", false) }

    @After fun stop() = StandInServer.stop()

    /** The result, as the view model subscribes on the main thread and the bus delivers the task's events there. */
    private fun <T> Single<T>.result(): T {
        val observer = test()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.valueCount() > 0) return observer.values().single()
            Thread.sleep(10)
        }
        error("no result")
    }

    private fun enrolled() = runBlocking { (configuration.run(Unit) as GetBillPayConfigurationResult.Success).enrolled }

    @Test fun wrongBillPayCredentialsAreRefusedAndLinkNothing() {
        // LoginFailure without a message: the credentials step shows the complete-failure text.
        assertEquals(BillPaySignInResult.LoginFailure(null), billPay.signIn("jordan.pays", "Bill-Pay-23").result())
        assertEquals(BillPaySignInResult.LoginFailure(null), billPay.signIn("jordan", "Bill-Pay-24").result())
        assertEquals(false, enrolled())
        assertEquals(emptyList<Account>(), stored)
    }

    @Test fun theRightCredentialsAskTheSecurityQuestionUntilAnsweredThenLinkBillPay() {
        val asked = billPay.signIn("jordan.pays", "Bill-Pay-24").result() as BillPaySignInResult.MustAnswerQuestions
        assertEquals(listOf("What was the name of your first pet?"), asked.questions)
        // A wrong answer is asked again on the same task; nothing is linked yet.
        assertEquals(asked, billPay.answerQuestions(asked.taskId, mapOf(asked.questions[0] to "Rex")).result())
        assertEquals(false, enrolled())

        assertEquals(BillPaySignInResult.Success, billPay.answerQuestions(asked.taskId, mapOf(asked.questions[0] to "biscuit")).result())
        assertEquals(true, enrolled())
        assertEquals(listOf("acct-checking", "acct-savings"), stored.map { it.id.id })
    }
}
