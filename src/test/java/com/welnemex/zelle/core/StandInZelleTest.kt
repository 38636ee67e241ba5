package com.welnemex.zelle.core

import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.unconfined
import com.welnemex.android.signin.zeroClock
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.standin.StandInServer
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.common.network.retrofit
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.domain.*
import com.welnemex.zelle.core.contact.model.Name
import com.welnemex.zelle.core.contact.network.*
import com.welnemex.zelle.core.enrollment.model.result.GetDisclosureResult
import com.welnemex.zelle.core.enrollment.model.result.GetEnrollmentStatusResult
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import com.welnemex.zelle.core.highrisk.network.Credentials
import com.welnemex.zelle.core.highrisk.network.HighRiskCheckResult
import com.welnemex.zelle.core.highrisk.network.HighRiskRequestResult
import com.welnemex.zelle.core.highrisk.network.HighRiskService
import com.welnemex.zelle.core.highrisk.network.NetworkHighRiskAuthorizationRequest
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.model.PaymentStatus
import com.welnemex.zelle.core.payment.network.CancelPaymentResult
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.model.RequestStatus
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.request.network.GetRequestDetailResult
import com.welnemex.zelle.core.request.network.SendRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.token.domain.*
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.*
import com.welnemex.zelle.ui.requestmoney.RequestMoneyFlowStorage
import com.welnemex.zelle.ui.requestmoney.SendRequestUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.create
import java.math.BigDecimal

/** Zelle's jobs against the stand-in server, through the app's Zelle services on the Retrofit that ZelleDi builds. */
class StandInZelleTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own server here and
     * stop() ends it afterwards; the server must be started before the session below is built on
     * its URL.
     */
    private val url = StandInServer.start()
    /**
     * The session's client and userId are shared by every service and by the sync calls in
     * balance().
     */
    private val session = StandInSession(url)
    private val client = session.client
    /**
     * Every service below gets its API from this one Retrofit: create() is reified, so each call
     * infers its interface from the constructor parameter it is passed to.
     */
    private val zelle = retrofit(baseUrl = url, httpClient = client, dispatchers = unconfined)
    /**
     * This handler takes the server refusals that come back as HandledError, as the first
     * createToken in the enrollment test shows.
     */
    private val fallback = FallbackErrorHandler(Dispatchers.Unconfined)
    private val enrollment = ZelleEnrollmentService(zelle.create(), fallback)
    private val tokenService = ZelleTokenService(zelle.create(), fallback)
    private val payments = ZellePaymentsService(zelle.create(), fallback)
    private val requests = ZelleRequestsService(zelle.create(), fallback)
    private val activity = ZelleActivityService(zelle.create(), fallback)
    private val contacts = ZelleContactService(zelle.create(), fallback)
    // As ZelleDi: the step-up's token is kept as the session's.
    private val highRisk = HighRiskService(zelle.create(), zeroClock, fallback) { at, response ->
        response.headers["Authorization"]?.let { session.tokens.updateJwt(it, at); true } ?: false
    }
    /**
     * The token that enroll() creates and verifies; its value is part of the key under which the
     * server records the sent code.
     */
    private val email = Token(TokenType.EMAIL, "jordan@mail.example")
    /**
     * The usual recipient: payments, requests and the contact search all go to sam, and the server
     * knows sam's name.
     */
    private val sam = Token(TokenType.EMAIL, "sam.rivera@mail.example")
    private val checking = AccountId("acct-checking")
    /**
     * The same id goes to every service call and is what userIds hands to the use cases.
     */
    private val user = UserId(session.userId)
    /**
     * The use cases read the user from here; storing is ignored because the id never changes.
     */
    private val userIds = object : UserIdStorage { override suspend fun getUserId() = user; override suspend fun storeUserId(userId: UserId) = Unit }
    /**
     * The recipient the server refuses: each send, request or add to casey ends in
     * RestrictedRecipient.
     */
    private val casey = Token(TokenType.EMAIL, "casey.morgan@mail.example")

    /**
     * Ends the server this instance started, so the next test's server starts from fresh state.
     */
    @After
    fun stop() = StandInServer.stop()

    /**
     * The checking balance: single() fails if the server lists that account id more than once or
     * not at all, so a missing account shows as a failure here rather than as a wrong amount.
     */
    private fun balance() = runBlocking {
        api<SyncApi>(url, SyncApi, client).getAccounts(user.id, null).await().body(AccountResultsVo::class.java)
            .accounts.single { it.id.id == checking.id }.balance
    }

    /** Accepts the terms and verifies the email with the code the server sent (read where the user would read it). */
    private fun enroll(): VerifyTokenResult = runBlocking {
        // getDisclosure is cast to Success, so a refusal fails the test here with a cast error
        // before any token is made.
        enrollment.acceptDisclosure(user, (enrollment.getDisclosure(user) as GetDisclosureResult.Success).disclosure.disclosureId.id)
        assertEquals(CreateTokenResult.Success, tokenService.createToken(user, email, checking))
        // The server records each code it sends under "zelle:<user id>:<type>:<value>", so this
        // reads the email code as the user would from their inbox.
        tokenService.verifyToken(user, email, StandInServer.state!!.sentCodes.getValue("zelle:${user.id}:Email:${email.value}"))
    }

    /**
     * Walks enrollment in order: terms first, then a valid token, then its code, checking the
     * status stays false until the very end.
     */
    @Test
    fun enrollingNeedsTheTermsAndAVerifiedToken() = runBlocking {
        // A fresh user starts out not enrolled.
        assertEquals(GetEnrollmentStatusResult.Success(false), enrollment.getEnrollmentStatus(user))
        // Before the terms: the fallback handler takes the refusal.
        assertEquals(CreateTokenResult.HandledError, tokenService.createToken(user, email, checking))
        // The disclosure is fetched again after acceptance to show the server now reports an
        // acceptance date.
        enrollment.acceptDisclosure(user, (enrollment.getDisclosure(user) as GetDisclosureResult.Success).disclosure.disclosureId.id)
        assertTrue((enrollment.getDisclosure(user) as GetDisclosureResult.Success).disclosure.acceptanceDate != null)

        // The server refuses this phone value, and the result hands back the same token.
        val badPhone = Token(TokenType.PHONE, "555-01")
        assertEquals(CreateTokenResult.InvalidToken(badPhone), tokenService.createToken(user, badPhone, checking))
        assertEquals(CreateTokenResult.Success, tokenService.createToken(user, email, checking))
        // A wrong code is refused and leaves the user still not enrolled.
        assertEquals(VerifyTokenResult.InvalidVerification, tokenService.verifyToken(user, email, "000000"))
        assertEquals(GetEnrollmentStatusResult.Success(false), enrollment.getEnrollmentStatus(user))

        // The right code enrolls; what waited for the email comes with it, its payment paid into the account.
        val before = balance()
        // enroll() accepts the terms and creates the email token a second time, and its own assert
        // expects Success both times, so repeating these steps is accepted.
        val verified = enroll() as VerifyTokenResult.Success
        // The 20.00 payment and the request were waiting on the server for this email before
        // enrollment.
        assertEquals(listOf(BigDecimal("20.00")), verified.pendingPayments.map { it.amount })
        assertEquals(listOf("Concert tickets"), verified.pendingRequests.map { it.note })
        // The waiting payment lands in checking as soon as the token is verified: if the balance
        // was B before, it is B + 20.00 now.
        assertEquals(before + BigDecimal("20.00"), balance())
        assertEquals(GetEnrollmentStatusResult.Success(true), enrollment.getEnrollmentStatus(user))

        // A phone enrolled at another bank must be taken over.
        val phone = Token(TokenType.PHONE, "5555550199")
        // The create result is not checked here; the step only needs the server to send a phone
        // code.
        tokenService.createToken(user, phone, checking)
        val code = StandInServer.state!!.sentCodes.getValue("zelle:${user.id}:Phone:5555550199")
        // The phone verifies but belongs to another bank, and the result names that bank.
        assertEquals(VerifyTokenResult.TokenAlreadyEnrolled("Harbor National Bank"), tokenService.verifyToken(user, phone, code))
    }

    /**
     * Tracks the checking balance through a sent payment, two refused payments, and a cancelled
     * one.
     */
    @Test
    fun aPaymentMovesTheBalanceAndShowsInActivity() = runBlocking {
        enroll()
        val before = balance()
        // 25.00 goes to sam, who is enrolled, so the payment is delivered straight away.
        val sent = payments.sendPayment(user, sam, BigDecimal("25.00"), checking.id, "Pizza") as SendPaymentResult.Success
        assertEquals(before - BigDecimal("25.00"), balance())
        // first() throws if the confirmation id is missing from the activity list.
        val shown = (activity.getActivity(user) as GetActivityResult.Success).payments.first { it.payment.confirmationId == sent.confirmationId }
        assertEquals(PaymentParty.SENDER to PaymentStatus.SUCCESS, shown.party to shown.payment.paymentStatus)

        // An amount above the balance is refused, and the balance check further down shows it
        // moved nothing.
        assertEquals(SendPaymentResult.NotEnoughFunds, payments.sendPayment(user, sam, BigDecimal("100000"), checking.id, null))
        // casey is refused as a recipient.
        assertEquals(SendPaymentResult.RestrictedRecipient, payments.sendPayment(user, Token(TokenType.EMAIL, "casey.morgan@mail.example"), BigDecimal.ONE, checking.id, null))

        // One to someone not on Zelle waits, and can be cancelled, its money back; a delivered one can't.
        val waiting = payments.sendPayment(user, Token(TokenType.EMAIL, "new.friend@mail.example"), BigDecimal("10.00"), checking.id, null) as SendPaymentResult.Success
        // The 10.00 to an unenrolled address waits, so it can still be cancelled.
        val canceled = payments.cancelPayment(user, waiting.confirmationId) as CancelPaymentResult.Success
        assertEquals(PaymentStatus.CANCELED, canceled.payment.paymentStatus)
        // The balance is back to before − 25.00, so the cancelled 10.00 was returned and the two
        // refused sends took nothing.
        assertEquals(before - BigDecimal("25.00"), balance())
        // sam's payment was already delivered, so it can no longer be cancelled.
        assertEquals(CancelPaymentResult.PaymentNotPending, payments.cancelPayment(user, sent.confirmationId))
    }

    /**
     * The seeded request can't be paid until the high-risk step-up succeeds.
     */
    @Test
    fun aRequestIsPaidAfterTheHighRiskStepUp() = runBlocking {
        enroll()
        val before = balance()
        val request = RequestId("zr-seed-1")
        // Before the step-up, paying the request is refused.
        assertEquals(AcceptRequestResult.NotHighRiskEnabled, requests.acceptRequest(user, request, checking.id, null))
        assertEquals(HighRiskCheckResult.MustVerifyUsernamePassword, highRisk.checkHighRiskAuthorization(user))
        // A wrong password fails the challenge; only the right one passes, and the new token it
        // returns is stored as the session's.
        assertEquals(HighRiskRequestResult.IncorrectChallengeAnswer, highRisk.requestHighRiskAuthorization(user, NetworkHighRiskAuthorizationRequest(Credentials("jordan", "wrong"))))
        assertEquals(HighRiskRequestResult.Success, highRisk.requestHighRiskAuthorization(user, NetworkHighRiskAuthorizationRequest(Credentials("jordan", "Sunny-Day-42"))))
        // Once the step-up has passed, the server asks for no further challenge.
        assertEquals(HighRiskCheckResult.NoChallenge, highRisk.checkHighRiskAuthorization(user))

        assertTrue(requests.acceptRequest(user, request, checking.id, "Thanks") is AcceptRequestResult.Success)
        // The seeded request's 45.00 leaves checking.
        assertEquals(before - BigDecimal("45.00"), balance())
        assertEquals(RequestStatus.SUCCESS, (requests.getRequestDetail(user, request) as GetRequestDetailResult.Success).requestDetail.request.requestStatus)
        // A paid request can't be paid again.
        assertEquals(AcceptRequestResult.UnrecoverableError, requests.acceptRequest(user, request, checking.id, null))
    }

    /**
     * SendRequestUseCase writes the new confirmation id into the flow's state, and a later refused
     * send leaves that id in place.
     */
    @Test
    fun aSentRequestKeepsItsConfirmationAndARefusedOneLeavesIt() = runBlocking {
        enroll()
        // single() asserts the search for sam finds exactly one contact.
        val samContact = (contacts.searchZelleContacts(user, listOf(sam)) as SearchZelleContactsResult.Success).contacts.single()
        // The flow holds what the request screens would collect: the contact, the token to be paid
        // into (the email on checking), the amount and the note.
        val flow = RequestMoneyFlowStorage(samContact).apply { updateToken(EnrolledToken(email, checking)); updateAmount(BigDecimal("12.50")); updateNote("Pizza") }
        val send = SendRequestUseCase(userIds, flow, requests)
        // run reads the user from userIds and everything else from the flow.
        val sent = send.run(Unit) as SendRequestResult.Success
        assertEquals(sent.confirmationId, flow.currentState.requestConfirmationId)
        val shown = (requests.getRequestDetail(user, sent.confirmationId) as GetRequestDetailResult.Success).requestDetail.request
        // The server's copy of the request is pending, for 12.50, with sam as the one who must
        // pay.
        assertEquals(listOf(RequestStatus.PENDING, BigDecimal("12.50"), sam), listOf(shown.requestStatus, shown.amount, shown.responder.token))

        // Only the contact changes: copy() swaps sam's token for casey's and keeps the rest.
        flow.updateContact(samContact.copy(token = casey))
        assertEquals(SendRequestResult.RestrictedRecipient, send.run(Unit))
        // The refusal leaves the first send's confirmation id in the flow.
        assertEquals(sent.confirmationId, flow.currentState.requestConfirmationId)
    }

    /**
     * Adding a recipient is refused until the step-up; once added, the recipient can be listed and
     * deleted, and deleting again finds nothing.
     */
    @Test
    fun aRecipientIsAddedAfterTheStepUpListedAndDeleted() = runBlocking {
        enroll()
        val add = AddContactUseCase(contacts, userIds)
        // Adding a recipient before the step-up is refused.
        assertEquals(AddContactResult.NotHighRiskEnabled, add.run(ContactInformation(sam, "Sammy", "R")))
        // The step-up result is not checked here; the add that follows shows whether it passed.
        highRisk.requestHighRiskAuthorization(user, NetworkHighRiskAuthorizationRequest(Credentials("jordan", "Sunny-Day-42")))
        val added = (add.run(ContactInformation(sam, "Sammy", "R")) as AddContactResult.Success).contact
        // The saved contact carries the server's name for sam, not the "Sammy R" given when
        // adding.
        assertEquals(Name("Sam", "Rivera"), added.zelleName)
        assertEquals(AddContactResult.RestrictedRecipient, add.run(ContactInformation(casey, "Casey", "M")))
        // The refused add left nothing behind, so the list holds only sam.
        assertEquals(listOf(added), (contacts.getUserContacts(user) as GetUserContactsResult.Success).contacts)

        val delete = DeleteContactUseCase(userIds, contacts)
        assertEquals(DeleteContactResult.Success, delete.run(sam))
        assertEquals(GetUserContactsResult.Success(emptyList()), contacts.getUserContacts(user))
        // Deleting the same contact twice reports that it is no longer there.
        assertEquals(DeleteContactResult.ContactNotFound, delete.run(sam))
    }

    /**
     * The email token is moved to savings, refused a move to the card account, and then deleted.
     */
    @Test
    fun aTokensAccountIsChangedOnlyToAPayingAccountAndTheTokenDeleted() = runBlocking {
        enroll()
        val savings = AccountId("acct-savings")
        val update = UpdateTokenUseCase(tokenService, userIds)
        // A local helper, so each check reads the enrolled tokens afresh from the server.
        fun enrolled() = runBlocking { (GetAvailableTokensUseCase(tokenService, userIds).run(Unit) as GetTokensResult.Success).enrolledTokens }
        assertEquals(UpdateTokenResult.Success, update.run(UpdateTokenUseCase.Params(email, savings)))
        assertEquals(listOf(EnrolledToken(email, savings)), enrolled())
        // Moving the token to the card account is refused, and the token stays on savings.
        assertEquals(UpdateTokenResult.Error, update.run(UpdateTokenUseCase.Params(email, AccountId("acct-card"))))
        assertEquals(listOf(EnrolledToken(email, savings)), enrolled())

        assertEquals(DeleteTokenResult.Success, DeleteTokenUseCase(tokenService, userIds).run(email))
        assertEquals(emptyList<EnrolledToken>(), enrolled())
        // Deleting the only token ends the enrollment.
        assertEquals(GetEnrollmentStatusResult.Success(false), enrollment.getEnrollmentStatus(user))
    }
}
