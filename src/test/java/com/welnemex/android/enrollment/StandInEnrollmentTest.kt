package com.welnemex.android.enrollment

import arrow.generic.coproduct3.fold
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.enrollment.usecase.CredentialsValidationResult
import com.welnemex.android.enrollment.usecase.EnrollmentResult
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.enrollment.usecase.UserLookupResult
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.usecase.ResetPasswordResult
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkSendResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.recovery.usecase.VerifyMagicLinkVerificationFailure
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.noDeviceInfo
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.unconfined
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.user.KtorUsernameNetworkService
import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Enrollment, recovery and a username change against the stand-in server, through the app's services. */
class StandInEnrollmentTest {

    private val url = StandInServer.start()
    /**
     * The state is read only after start; the !! fails the test if the server has none.
     */
    private val state = StandInServer.state!!
    private val session = StandInSession(url)
    private val handler = DefaultApiErrorHandler(quietBus)
    private val taskManager = TaskManager({}, {}, unconfined)
    private val twoFactor = KtorTwoFactorNetworkService(session.ktor, handler)
    private val enrollment = UserEnrollmentService.newInstance(api(url, UserEnrollmentApi, session.client), session.tokens, handler, taskManager, session.processor)
    private val recovery = UserRecoveryService.newInstance(api(url, UserRecoveryApi, session.client), handler, taskManager, session.processor, session.tokens)
    private val institutionId = "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae"
    private val device = DeviceId("device-1")
    /**
     * A device description with all nine fields empty, used when sending and opening magic links.
     */
    private val deviceInfo = DeviceInfo(null, null, null, null, null, null, null, null, null)

    @After
    fun stop() = StandInServer.stop()

    /** Has the code sent to the default e-mail method and enters the one that arrived (the stand-in's outbox). */
    private suspend fun verifyCode(): VerifyAuthMethodResult {
        // The cast fails the test with a ClassCastException if the enrollments cannot be fetched.
        val enrollments = (twoFactor.retrieveEnrollments() as GetTwoFactorEnrollmentsResult.Success).enrollments
        // defaultEnrollmentId!! requires the member to have a default method. The send must report
        // SUCCESS before a code exists.
        assertEquals(SendAuthMethodResult.SUCCESS, twoFactor.sendViaAuthMethod(SendAuthMethod.EMAIL, enrollments.defaultEnrollmentId!!.id, null))
        // single() demands exactly one code in the outbox, so each test may send a code only once.
        return twoFactor.verifyViaAuthMethod(VerifyAuthMethod.EMAIL, state.sentCodes.values.single(), null, false, null)
    }

    @Test
    fun aMemberFoundByTheirDetailsVerifiesACodeEnrollsAndSignsIn() = runBlocking {
        // Only the identifier, account and phone vary. The phone defaults to the matching number,
        // so passing another phone tests that one mismatch.
        fun lookup(identifier: String, account: String, phone: String = "5555550123") = enrollment.userLookup(
            UserLookupNetworkRequest(identifier, institutionId, account, phone, "casey@mail.example", "device-1", noDeviceInfo, null),
        ).blockingGet()
        assertEquals(UserLookupResult.NoUserFound, lookup("900334444", "100200309999"))
        // Here the account is right but the phone is not, which is reported apart from finding no
        // member.
        assertEquals(UserLookupResult.MismatchPhoneNumber, lookup("900334444", "100200309950", phone = "5555550100"))
        assertEquals(UserLookupResult.UserAlreadyEnrolled, lookup("900112222", "100200304821"))
        // The correct details move the lookup to the out-of-band step, which the code verification
        // below completes.
        assertEquals(UserLookupResult.MustVerifyOOB, lookup("900334444", "100200309950"))
        // No credentials before the code is verified.
        val credentials = EnrollmentCredentials("casey.park", "Maple-Leaf-9", null)
        // Credentials are refused as Unauthorized until a code has been verified.
        assertEquals(CredentialsValidationResult.Unauthorized, enrollment.validateCredentials(credentials).blockingGet())
        // A wrong code is reported as IncorrectCode and does not stop the right code from working
        // next.
        assertEquals(VerifyAuthMethodResult.IncorrectCode, twoFactor.verifyViaAuthMethod(VerifyAuthMethod.EMAIL, "000000", null, false, null))
        assertEquals(VerifyAuthMethodResult.SuccessfulNewUserEnrollment, verifyCode())

        val refused = enrollment.validateCredentials(EnrollmentCredentials("Jordan", "short", null)).blockingGet()
        // Smart-casts the result so the rule lists for each field can be read.
        refused as CredentialsValidationResult.CredentialsInvalid
        // Jordan is counted as taken while the member jordan exists. short breaks both the length
        // rule and the digit rule, listed in the server's order.
        assertEquals(listOf("Not used by another member"), refused.username.violatedRules)
        assertEquals(listOf("At least 8 characters", "At least one number"), refused.password.violatedRules)
        assertEquals(CredentialsValidationResult.CredentialsValid, enrollment.validateCredentials(credentials).blockingGet())
        // Enrolling uses the same credentials that just validated.
        assertTrue(enrollment.enrollUser(credentials).blockingGet() is EnrollmentResult.Success)

        assertEquals(SignInResult.Success, session.signIn("casey.park", "Maple-Leaf-9"))
        // The same lookup that found an unenrolled member before now reports the member as
        // enrolled.
        assertEquals(UserLookupResult.UserAlreadyEnrolled, lookup("900334444", "100200309950"))
    }

    @Test
    fun jordanResetsTheirPasswordThroughAMagicLinkAndSignsInWithTheNewOne() = runBlocking {
        // Jordan's identifier and account; the copy below swaps in another member's account.
        val byDetails = UserLookupRecoveryNetworkRequest("900112222", institutionId, "100200307730", "device-1", noDeviceInfo, null)
        // With a different member's account number, the lookup gives UserNotEnrolled.
        assertEquals(UserLookupRecoveryResult.UserNotEnrolled, recovery.userLookup(byDetails.copy(accountNumber = "100200309950")).blockingGet())
        val byUsername = NetworkRecoveryUserLookupByUsernameRequest("jordan", "casey@mail.example", institutionId, "device-1", noDeviceInfo, null)
        // A username paired with an e-mail that is not the member's is answered the same way.
        assertEquals(UserLookupRecoveryResult.UserNotEnrolled, recovery.userLookupByUsername(byUsername).blockingGet())
        // The correct details offer delivery channels, with the e-mail and phone masked.
        assertEquals(UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel("j*****@mail.example", "***-***-0199"), recovery.userLookup(byDetails).blockingGet())
        // Sending by e-mail records a magic link on the member in the server state.
        assertEquals(UserRecoveryMagicLinkSendResult.Success, recovery.sendMagicLink(UserRecoveryMagicLinkChannelType.EMAIL, device, deviceInfo).blockingGet())

        // The link as the e-mail carries it; a link never sent, or opened before, is refused.
        val link = state.users.getValue("user-jordan").getAsJsonArray("magicLinks").single().asJsonObject.get("id").asString
        // Verification returns one of three result types. Folding each branch to itself yields
        // whichever came back, so it can be compared directly.
        fun open(id: String) = recovery.verifyMagicLink(id, InstitutionId(institutionId), device, deviceInfo).blockingGet().fold({ it }, { it }, { it })
        assertEquals(VerifyMagicLinkVerificationFailure, open("AAAAAAAAAAAAAAAA"))
        // A valid link leads to the same out-of-band step as enrollment, completed by the code
        // below.
        assertEquals(UserLookupRecoveryResult.MustVerifyOOB, open(link))
        // After recovery, the verification reports which username was recovered.
        assertEquals(VerifyAuthMethodResult.SuccessfulRecovery("jordan"), verifyCode())

        // Rainy-Night lacks a digit, the only rule it breaks.
        assertEquals(ResetPasswordResult.PasswordInvalid(listOf("At least one number")), recovery.resetPassword(ResetPasswordBody("Rainy-Night", null)).blockingGet())
        assertTrue(recovery.resetPassword(ResetPasswordBody("Rainy-Night-7", null)).blockingGet() is ResetPasswordResult.Success)
        // Once the password is reset, the old one is refused and the new one accepted.
        assertEquals(SignInResult.BadCredentials, session.signIn("jordan", "Sunny-Day-42"))
        assertEquals(SignInResult.Success, session.signIn("jordan", "Rainy-Night-7"))
        // The link that was already opened is now refused.
        assertEquals(VerifyMagicLinkVerificationFailure, open(link))
    }

    @Test
    fun jordanChangesTheirUsernameInSettings() = runBlocking {
        assertEquals(SignInResult.Success, session.signIn("jordan", "Sunny-Day-42"))
        // The fake UserDao answers only requireCurrentUserWelnemexId, with jordan's key in the
        // server state.
        val usernames = KtorUsernameNetworkService(fake<UserDao>("requireCurrentUserWelnemexId" to { "user-jordan" }), session.ktor, handler)
        assertEquals(listOf("At least 4 characters", "At most 32 characters", "Not used by another member"), usernames.getUsernameRules().getOrNull())
        // jo has two characters, below the minimum of four.
        assertEquals(ValidateUsernameResult.UsernameInvalid(listOf("At least 4 characters")), usernames.validateUsername("jo"))
        // JORDAN differs from the member's own name only in case, and is not counted as taken by
        // another member.
        assertEquals(ValidateUsernameResult.UsernameValid, usernames.validateUsername("JORDAN"))
        assertEquals(ChangeUsernameResult.Success, usernames.changeUsername("jordan.lee"))
        // After the change the old username no longer signs in, while the password stays the same.
        assertEquals(SignInResult.BadCredentials, session.signIn("jordan", "Sunny-Day-42"))
        assertEquals(SignInResult.Success, session.signIn("jordan.lee", "Sunny-Day-42"))
    }
}
