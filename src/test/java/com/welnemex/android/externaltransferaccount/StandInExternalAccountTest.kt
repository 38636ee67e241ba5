/*
 * Drives the app's external-transfer-account and account-alert use cases against a StandInServer
 * started for each test, acting for one seeded user. Two maps, pending and verified, take the
 * place of local storage. The store objects read and write them, so each test can check both the
 * use-case results and what would have been stored. sentAmounts reads the server's own state to
 * learn the deposits it sent. Creating an account needs high-risk authorization first, so tests
 * that create accounts call authorizeHighRisk before create.run.
 */
package com.welnemex.android.externaltransferaccount

import arrow.core.Either
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.network.AlertConfigRetrofitApiService
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSourceResult
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.UpdateAvailableAccountAlertsDataSourceResult
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Params.ExternalTransferAccountType.CHECKING
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListModelState
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.signin.zeroClock
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** External transfer accounts and account alerts of the seeded user jordan, through the app's use cases on the stand-in server. */
class StandInExternalAccountTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test starts its own server and session
     * and gets empty maps.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val client = session.client
    /**
     * The seeded user's id, used for every request and every server-state lookup.
     */
    private val jordan = session.userId
    /**
     * fake answers the named method with the lambda: every request for the current user's id
     * yields jordan, so each use case acts for the seeded user.
     */
    private val userDao = fake<UserDao>("requireCurrentUserWelnemexId" to { jordan })
    private val errors = DefaultApiErrorHandler(quietBus)
    /**
     * Keyed by the id's string. pendingStore and verifiedStore write these maps, and the tests
     * read them to check what was stored.
     */
    private val pending = mutableMapOf<String, PendingExternalTransferAccount>()
    private val verified = mutableMapOf<String, ExternalTransferAccount>()
    /**
     * saveAccount adds or overwrites by id. saveAccounts clears the map before adding the list, so
     * a sync replaces everything stored. observeAccounts emits one list copied at call time and
     * does not follow later changes. Each lambda gets the call's arguments as a, with a[0] the
     * first.
     */
    private val pendingStore = fake<PendingExternalTransferAccountLocalDataSource>(
        "saveAccount" to { a -> (a[0] as PendingExternalTransferAccount).let { pending[it.id.id] = it } },
        "deleteAccount" to { a -> pending.remove((a[0] as PendingExternalTransferAccountId).id); Unit },
        "saveAccounts" to { a -> pending.clear(); (a[0] as List<*>).forEach { (it as PendingExternalTransferAccount).let { p -> pending[p.id.id] = p } } },
        "observeAccounts" to { flowOf(pending.values.toList()) })
    /**
     * Behaves like pendingStore, over the verified map.
     */
    private val verifiedStore = fake<ExternalTransferAccountLocalDataSource>(
        "saveAccount" to { a -> (a[0] as ExternalTransferAccount).let { verified[it.id.id] = it } },
        "deleteAccount" to { a -> verified.remove((a[0] as ExternalTransferAccountId).id); Unit },
        "saveAccounts" to { a -> verified.clear(); (a[0] as List<*>).forEach { (it as ExternalTransferAccount).let { v -> verified[v.id.id] = v } } },
        "observeAccounts" to { flowOf(verified.values.toList()) })
    private val externalApi = api<ExternalTransferAccountsApi>(url, ExternalTransferAccountsApi, client)

    /**
     * The service asks the server whether a high-risk challenge is due and sends username and
     * password, using the same session tokens as the other APIs here.
     */
    private val highRisk = HighRiskAuthorizationService.newInstance(api(url, HighRiskApi, client), { UserId(jordan) }, session.tokens, zeroClock, quietBus, TaskManager({}, {}, unconfined), errors)

    /**
     * Each request gets a new random UUID. blockingGet waits for the Rx result, so the returned
     * value is the final HighRiskRequestResult.
     */
    private fun authorizeHighRisk(password: String) = highRisk.requestHighRiskAuthorization(HighRiskAuthorizationRequest(UUID.randomUUID(), "jordan", password)).blockingGet()

    /**
     * Runs after every test, so the next test's StandInServer.start begins afresh.
     */
    @After
    fun stop() = StandInServer.stop()

    /**
     * Both use cases write through pendingStore. verify also moves an account into verifiedStore
     * once the amounts match.
     */
    private val create = CreateExternalTransferAccountUseCase(externalApi, userDao, errors, pendingStore)
    private val verify = VerifyMicroDepositVerificationUseCase(pendingStore, verifiedStore, externalApi, userDao, errors)
    /**
     * Reads the pending account's microDeposits array from the server's state as strings. The !!
     * operators fail the test at once if the server holds no such account.
     */
    private fun sentAmounts(id: String) = StandInServer.state!!.find(jordan, "pendingExternalAccounts", id)!!.getAsJsonArray("microDeposits").map { it.asString }

    /**
     * Walks the add flow's refusals in order: no authorization, wrong password, unknown routing
     * number, then success, then the same number again.
     */
    @Test
    fun addingAnAccountNeedsHighRiskAuthorizationThenAKnownBankAndANewNumber() = runBlocking {
        val params = CreateExternalTransferAccountUseCase.Params("021000021", "44556677", "Valley Checking", CHECKING)
        // Before any authorization, the use case stops without adding the account.
        assertEquals(CreateExternalTransferAccountUseCase.Result.NeedsHighRiskAuth, create.run(params))

        assertEquals(HighRiskCheckResult.MustVerifyUsernamePassword, highRisk.checkHighRiskAuthorization().blockingGet())
        // Only the second password is accepted. After it, the check reports no challenge and the
        // next create.run goes through.
        assertEquals(HighRiskRequestResult.Unauthorized, authorizeHighRisk("Sunny-Day-41"))
        assertEquals(HighRiskRequestResult.Success, authorizeHighRisk("Sunny-Day-42"))
        assertEquals(HighRiskCheckResult.NoChallenge, highRisk.checkHighRiskAuthorization().blockingGet())

        // The params are the same apart from the routing number, so the refusal comes from the
        // routing number alone.
        assertEquals(CreateExternalTransferAccountUseCase.Result.InvalidRoutingNumber, create.run(params.copy(routingNumber = "999999999")))
        // The cast fails the test unless the result is Success.
        val added = (create.run(params) as CreateExternalTransferAccountUseCase.Result.Success).pendingAccount
        // The masked number keeps the last four digits of 44556677 after an x. The institution
        // name is the one the server gives for the routing number, not the account's own name.
        assertEquals(listOf("x6677", "Valley Credit Union", DepositVerificationStatus.PENDING), listOf(added.maskedAccountNumber, added.institutionName, added.depositVerificationStatus))
        // The same object sits in the pending map, so Success here means it was saved.
        assertEquals(added, pending[added.id.id])
        // Only the name differs from the account just added, so the duplicate is found by routing
        // and account number.
        assertEquals(CreateExternalTransferAccountUseCase.Result.DuplicateAccount, create.run(params.copy(name = "Again")))
    }

    /**
     * Covers the micro-deposit verification rules, then the life of the verified account: full
     * number, rename and delete.
     */
    @Test
    fun onlyTheAmountsSentVerifyAPendingAccountWhichThenIsRenamedAndDeleted() = runBlocking {
        // Authorize first, since create refuses without it.
        authorizeHighRisk("Sunny-Day-42")
        val id = (create.run(CreateExternalTransferAccountUseCase.Params("021000021", "12345678", "Valley", CHECKING)) as CreateExternalTransferAccountUseCase.Result.Success).pendingAccount.id
        // The first deposits, kept so they can be tried after they are voided.
        val first = sentAmounts(id.id)
        val initiate = InitiateMicroDepositsUseCase(pendingStore, externalApi, userDao, errors)
        // A request for new deposits while the first ones still stand is refused.
        assertEquals(InitiateMicroDepositsUseCase.Result.FAILURE, initiate.run(id)) // the first deposits still stand
        // Amounts that were never sent are rejected each time. After the third, the local copy
        // becomes VERIFICATION_FAILED.
        repeat(3) { assertEquals(VerifyMicroDepositVerificationUseCase.Result.IncorrectGuess, verify.run(VerifyMicroDepositVerificationUseCase.Params("0.00", "1.00", id))) }
        // Three wrong guesses void the deposits: the refusal's account is kept, and new deposits may be sent.
        assertEquals(DepositVerificationStatus.VERIFICATION_FAILED, pending.getValue(id.id).depositVerificationStatus)
        // Even the real first amounts fail now, because those deposits are void.
        assertEquals(VerifyMicroDepositVerificationUseCase.Result.GenericFailure, verify.run(VerifyMicroDepositVerificationUseCase.Params(first[0], first[1], id)))
        // Sending again is allowed once verification has failed, and the stored account goes back
        // to PENDING.
        assertEquals(InitiateMicroDepositsUseCase.Result.SUCCESS, initiate.run(id))
        assertEquals(DepositVerificationStatus.PENDING, pending.getValue(id.id).depositVerificationStatus)

        // The second deposits, read again from the server because they replace the first ones.
        val (one, two) = sentAmounts(id.id)
        // The amounts are passed in reverse order and still verify, so their order does not
        // matter.
        val account = (verify.run(VerifyMicroDepositVerificationUseCase.Params(two, one, id)) as VerifyMicroDepositVerificationUseCase.Result.Success).account
        // Success stores the verified account locally, and the next line checks that the server no
        // longer holds it as pending.
        assertEquals(account, verified[account.id.id])
        assertTrue(StandInServer.state!!.find(jordan, "pendingExternalAccounts", id.id) == null)

        val numbers = GetUnmaskedAccountNumberUseCase(userDao, externalApi, errors, unconfined)
        // Right marks a verified account. Its full number is the one it was created with.
        assertEquals(Some("12345678"), numbers.run(Either.Right(account.id)))
        val rename = ExternalTransferAccountRenameUseCase(userDao, externalApi, verifiedStore, pendingStore, errors)
        assertEquals(ExternalTransferAccountRenameUseCase.Result.SUCCESS, rename.run(Either.Right(account.copy(name = "Valley Bills"))))
        // Rename writes the new name to the verified store.
        assertEquals("Valley Bills", verified.getValue(account.id.id).name)
        // A name made of only a space is refused, and the stored name stays "Valley Bills".
        assertEquals(ExternalTransferAccountRenameUseCase.Result.FAILURE, rename.run(Either.Right(account.copy(name = " "))))

        // The fake passed for the transfer dependency answers deleteTransfer with Unit.
        val delete = DeleteExternalTransferAccountUseCase(externalApi, userDao, pendingStore, verifiedStore, fake("deleteTransfer" to { Unit }), errors)
        assertEquals(DeleteExternalTransferAccountUseCase.Result.SUCCESS, delete.run(Either.Right(account.id)))
        // Delete removes the account from the verified map.
        assertTrue(verified.isEmpty())
        // The server no longer has the account, so deleting it again fails.
        assertEquals(DeleteExternalTransferAccountUseCase.Result.FAILURE, delete.run(Either.Right(account.id)))
    }

    /**
     * A sync replaces both stores with the server's lists, and the list screen's state is built
     * from them.
     */
    @Test
    fun theListShowsTheServersPendingAndVerifiedAccounts() = runBlocking {
        authorizeHighRisk("Sunny-Day-42")
        create.run(CreateExternalTransferAccountUseCase.Params("021000021", "44556677", "Valley Checking", CHECKING))
        // With the map cleared, the pending account exists only on the server, so the list can
        // show it only after the sync.
        pending.clear() // another device: nothing stored yet
        val sync = SyncExternalTransferAccountsUseCase(userDao, verifiedStore, pendingStore, externalApi, errors)
        assertEquals(SyncExternalTransferAccountsUseCase.Result.Success, sync.run())
        // The list use case gives the pending and verified lists together. first() takes one
        // emission, which already holds what the sync saved.
        val (p, v) = ExternalTransferAccountListUseCase(pendingStore, verifiedStore).observe().first()
        // The model state takes the verified list first, then the pending one.
        val shown = ExternalTransferAccountListModelState(v, p).renderableListItems
        // The verified account from the server's seed comes first, then the pending one. isRight
        // tells a verified id from a pending one.
        assertEquals(listOf("Credit Union Savings (x0111)" to true, "Valley Checking (x6677)" to false), shown.map { it.accountNameAndNumber to it.id.isRight() })
        // The pending row shows the institution's name and starts with its info hidden.
        assertEquals(listOf("Valley Credit Union", false), listOf(shown[1].institutionName, shown[1].isShowingInfo))

        session.tokens.jwt = null // signed out: refused, the stored accounts stay
        // Without a token, the server refuses the sync.
        assertTrue(sync.run() is SyncExternalTransferAccountsUseCase.Result.Failure)
        // The failed sync writes nothing, so the verified account saved by the first sync remains.
        assertEquals(1, verified.size)
    }

    /**
     * Reads and changes the alert channels of one account through the Retrofit alert API.
     */
    @Test
    fun anAccountsAlertChannelsChangeWhereTheUserMayChangeThem() = runBlocking {
        // The Retrofit instance is built on the session's client and creates the alert interface
        // directly.
        val alertApi = Retrofit.Builder().baseUrl(url).client(client).build().create(AlertConfigApi::class.java)
        // The user id reader answers jordan, so the alerts are read for him.
        val alerts = AvailableAccountAlertsNetworkDataSource(AlertConfigRetrofitApiService(alertApi, errors), fake("readCurrentUserId" to { UserId(jordan) }))
        val checking = AccountId("acct-checking")
        // Reads the account's alerts afresh on each call and returns whether the LowBalance push
        // channel is on. It throws if the read fails or if LowBalance is missing or repeated.
        fun lowBalancePush() = runBlocking {
            (alerts.getAvailableAlerts(checking) as AvailableAccountAlertsDataSourceResult.Success).alerts.single { it.alertType.id == "LowBalance" }.alertType.channelSettings.push.enabled
        }
        val available = alerts.getAvailableAlerts(checking) as AvailableAccountAlertsDataSourceResult.Success
        // Alert names in the order the server returns them; the category ids follow the same rule.
        assertEquals(listOf("Low balance", "Large withdrawal", "Deposit posted"), available.alerts.map { it.name })
        assertEquals(listOf("balance", "activity"), available.categories.map { it.id })
        // Push starts off for LowBalance.
        assertEquals(false, lowBalancePush())

        // After this update, a fresh read shows the LowBalance push channel enabled.
        assertEquals(UpdateAvailableAccountAlertsDataSourceResult.Success, alerts.updateAlertConfig(checking, "LowBalance", true, true, false))
        assertEquals(true, lowBalancePush())
        // Large withdrawals offer no text messages, and an unknown account has no alerts.
        assertEquals(UpdateAvailableAccountAlertsDataSourceResult.Failure, alerts.updateAlertConfig(checking, "LargeWithdrawal", false, false, true))
        // An unknown account id gives Failure rather than an empty list.
        assertEquals(AvailableAccountAlertsDataSourceResult.Failure, alerts.getAvailableAlerts(AccountId("acct-none")))
    }
}
