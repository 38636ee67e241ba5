/*
 * Checks how SignInService and ValidateUsernameDuringSignInUseCase turn MockWebServer replies into
 * result values. One server backs a SignInApi, and the service built over it records token
 * deletions in RecordingTokens and processed sign-ins in RecordingSuccessProcessor. It also asks a
 * stub detector whether the user is already on the device. Each helper sets up one reply and then
 * makes one call, so replies and calls pair up in order. The detector's answer lives in a mutable
 * field, which lets a test change it between two sign-ins.
 */
package com.welnemex.android.signin.usecase

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.RecordingSuccessProcessor
import com.welnemex.android.signin.RecordingTokens
import com.welnemex.android.signin.api
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.noDeviceInfo
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.reply
import com.welnemex.android.signin.unconfined
import com.welnemex.android.user.model.UserVo
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** Server replies to the sign-in calls, read through the project's SignInApi and turned into results. */
class SignInRepliesTest {

    private val server = MockWebServer().apply { start() }
    private val api = server.api<SignInApi>(SignInApi)
    private val tokens = RecordingTokens()
    private val processor = RecordingSuccessProcessor()
    /**
     * The detector returns this on every sign-in: None means no local user matches, while Some
     * makes the service answer ExistingUserFound with that id.
     */
    private var existing: Option<UUID> = None
    private val detector = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = existing }
    /**
     * The service comes from its factory over the same api, so every request it makes goes to this
     * test's server.
     */
    private val service = SignInService.newInstance(api, tokens, detector, TaskManager({}, {}, unconfined), processor)
    /**
     * The same credentials are sent on every sign-in, and their institution id "i-1" matches the
     * one the signed-in reply carries.
     */
    private val credentials = LoginNetworkRequest("i-1", "jordan", "secret", "d-1", noDeviceInfo, null)

    @After
    fun stop() = server.shutdown()

    /**
     * Sets the server's reply first (status, optional JSON body, optional token), then blocks on
     * the sign-in Single, so each assertion reads the result of its own reply.
     */
    private fun signIn(code: Int, body: String? = null, jwt: String? = null) =
        server.reply(code, body, jwt).let { service.signIn(credentials).blockingGet() }

    @Test
    fun aSignedInReplyIsProcessedUnlessTheUserIsAlreadyOnTheDevice() {
        val signedIn = """{"id":"u-1","username":"jordan","userAddedDateTime":"2021-03-04T10:00:00.000Z",
            "TOTPSecret":"S","TOTPInterval":30,"institutionId":"i-1","taskId":"t-9"}"""
        // A 200 with a user body is Success, and the token passed as jwt comes back as the fourth
        // value handed to the processor.
        assertEquals(SignInResult.Success, signIn(200, signedIn, jwt = "jwt-1"))
        assertEquals("/v0/login", server.takeRequest().path)
        // A successful sign-in deletes the stored tokens once.
        assertEquals(1, tokens.deletions)
        // The processor receives, in this order, the user id, a passcode configuration built from
        // TOTPSecret and TOTPInterval, the institution id, the reply's token and the task id.
        val handedOn = listOf("u-1", TimeBasedPasscodeConfiguration("S", 30), InstitutionId("i-1"), "jwt-1", "t-9")
        assertEquals(handedOn, processor.processed.single())

        // Once the detector finds a local user, the same reply yields ExistingUserFound with that
        // id, and the processor's list stays at one entry, so processing is skipped.
        val local = UUID.randomUUID()
        existing = Some(local)
        assertEquals(SignInResult.ExistingUserFound(local), signIn(200, signedIn, jwt = "jwt-1"))
        assertEquals(1, processor.processed.size)
    }

    @Test
    fun challengesAndRefusalsBecomeTheirResults() {
        // A 202 carries a challenge whose challengeType picks the result and whose list field
        // (questions or options) fills it; an unknown type such as SOMETHING_NEW falls to
        // GenericError.
        assertEquals(SignInResult.MustAnswerQuestions(listOf("Pet?")),
            signIn(202, """{"challengeType":"MUST_ANSWER_EXISTING_QUESTIONS","questions":["Pet?"]}"""))
        assertEquals(SignInResult.MustChooseOobChannel(listOf(LoginOption("***1234", LoginOptionType.SMS))),
            signIn(202, """{"challengeType":"MUST_CHOOSE_OOB_CHANNEL","options":[{"details":"***1234","loginOptionType":"SMS"}]}"""))
        assertEquals(SignInResult.GenericError, signIn(202, """{"challengeType":"SOMETHING_NEW"}"""))
        // A 401 and a 403 with errorCode 0 both read as bad credentials; other 403 codes each give
        // their own refusal.
        assertEquals(SignInResult.BadCredentials, signIn(401))
        assertEquals(SignInResult.BadCredentials, signIn(403, """{"errorCode":0}"""))
        assertEquals(SignInResult.AccountLocked, signIn(403, """{"errorCode":22}"""))
        assertEquals(SignInResult.AccountDormant, signIn(403, """{"errorCode":23}"""))
        assertEquals(SignInResult.CashManagementUsersNotAllowed, signIn(403, """{"errorCode":34}"""))
        // A 503 is unrecoverable while a 500 is only a generic error, so the two server statuses
        // are told apart.
        assertEquals(SignInResult.UnrecoverableServerError, signIn(503))
        assertEquals(SignInResult.GenericError, signIn(500))
    }

    @Test
    fun anExpiredPasswordIsCheckedAgainstTheRulesAndChanged() {
        // Same pattern as signIn: set the reply, then block on validatePassword.
        fun validate(code: Int, body: String? = null) = server.reply(code, body).let { service.validatePassword("pw").blockingGet() }
        // A bodyless 204 means valid, a 400 lists the broken rules and a 501 means the check is
        // not offered for this user.
        assertEquals(ValidatePasswordResult.PasswordValid, validate(204))
        assertEquals(ValidatePasswordResult.PasswordInvalid(listOf("MinLength")), validate(400, """{"violatedRules":["MinLength"]}"""))
        assertEquals(ValidatePasswordResult.ValidationNotAvailableForUser, validate(501))

        fun change(code: Int, body: String) =
            server.reply(code, body).let { service.changePassword(UpdatePasswordBody("new", "old")).blockingGet() }
        // A 400 that reports only oldPasswordInvalid gives an empty rules list, so a missing field
        // reads as empty.
        assertEquals(ChangePasswordResult.PasswordInvalid(true, emptyList()), change(400, """{"oldPasswordInvalid":true}"""))
        assertEquals(ChangePasswordResult.MemoMode, change(503, """{"type":"memoMode"}"""))
    }

    @Test
    fun aNewUsernameIsCheckedAgainstTheRules() = runBlocking {
        // The use case is built directly over the same api, and because run suspends, the test
        // body sits in runBlocking.
        val useCase = ValidateUsernameDuringSignInUseCase(api, DefaultApiErrorHandler(quietBus))
        suspend fun validate(code: Int, body: String? = null) = server.reply(code, body).let { useCase.run("jordan") }
        assertEquals(ValidateUsernameDuringSignInResult.Success, validate(204))
        // A 400 becomes UsernameInvalid only when its type is ViolatesRules; type Taken gives
        // GenericError at the next check.
        assertEquals(ValidateUsernameDuringSignInResult.UsernameInvalid(listOf("NoSpaces")),
            validate(400, """{"type":"ViolatesRules","violatedRules":["NoSpaces"]}"""))
        assertEquals(ValidateUsernameDuringSignInResult.GenericError, validate(400, """{"type":"Taken","violatedRules":[]}"""))
        assertEquals(ValidateUsernameDuringSignInResult.ValidationFailed, validate(501))
    }
}
