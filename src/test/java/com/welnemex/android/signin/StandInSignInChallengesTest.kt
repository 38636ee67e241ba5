package com.welnemex.android.signin

import arrow.core.None
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.AnswerQuestionsResult
import com.welnemex.android.signin.usecase.ChangePasswordResult
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.SelectLoginOptionResult
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.user.model.UserVo
import com.welnemex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in challenges beyond a password, against the stand-in server, through the app's sign-in service and two-factor use cases. */
class StandInSignInChallengesTest {

    private val url = StandInServer.start()
    /**
     * Server-side state, read below for the codes the server sent; it is non-null once start has
     * run.
     */
    private val state = StandInServer.state!!
    private val session = StandInSession(url)
    private val handler = DefaultApiErrorHandler(quietBus)
    private val noUserOnDevice = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None }
    private val signInApi = api<SignInApi>(url, SignInApi, session.client)
    /**
     * A second service over the session's client, tokens and processor, so its calls follow up on
     * a sign-in made through the session.
     */
    private val service = SignInService.newInstance(signInApi, session.tokens, noUserOnDevice, TaskManager({}, {}, unconfined), session.processor)
    private val twoFactor = KtorTwoFactorNetworkService(session.ktor, handler)
    private val verification = SignInTwoFactorCodeVerificationUseCase(twoFactor, session.processor, unconfined)
    private val institutionId = "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae"

    @After
    fun stop() = StandInServer.stop()

    /**
     * Every verification here passes the same two false flags and null.
     */
    private suspend fun verify(method: VerifyAuthMethod, code: String) =
        verification.run(SignInTwoFactorCodeVerificationUseCase.Params(method, code, false, false, null))

    @Test
    fun taylorChoosesAChannelAndSignsInWithTheCodeSentToTheDefaultMethod() = runBlocking {
        val options = (session.signIn("taylor", "Bright-Sky-5") as SignInResult.MustChooseOobChannel).options
        // Only email and SMS are offered. Choosing a voice option that was not offered gives a
        // generic error, while choosing the first offered option moves on to verification.
        assertEquals(listOf(LoginOptionType.EMAIL, LoginOptionType.SMS), options.map { it.loginOptionType })
        assertEquals(SelectLoginOptionResult.GenericError, service.selectSignInOption(LoginOption("***-***-0000", LoginOptionType.VOICE)).blockingGet())
        assertEquals(SelectLoginOptionResult.MustVerifyOob, service.selectSignInOption(options[0]).blockingGet())

        // The enrollments are read so the code can be sent to the default one.
        val enrollments = (GetTwoFactorEnrollmentsUseCase(twoFactor, TwoFactorEnrollmentsRepository(), unconfined).run(Unit)
            as GetTwoFactorEnrollmentsUseCase.Result.Success).enrollments
        val send = SendTwoFactorAuthMethodUseCase.Params(SendAuthMethod.EMAIL, enrollments.defaultEnrollmentId!!.id, null)
        assertEquals(SendTwoFactorAuthMethodUseCase.Result.SUCCESS, SendTwoFactorAuthMethodUseCase(twoFactor, unconfined).run(send))
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode, verify(VerifyAuthMethod.EMAIL, "000000"))
        // The server keeps each sent code by user id, so the test can enter the real code after a
        // wrong one.
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.Success("taylor"), verify(VerifyAuthMethod.EMAIL, state.sentCodes.getValue("user-taylor")))

        // The verified answer carries what the app keeps for the signed-in user.
        val (userId, totp, institution) = session.processor.processed.single()
        assertEquals("user-taylor", userId)
        assertEquals(TimeBasedPasscodeConfiguration("GEZDGNBVGY3TQOJQ", 30), totp)
        assertEquals(institutionId, (institution as InstitutionId).id)
    }

    @Test
    fun averySetsUpAnAuthenticatorAppWhileSigningIn() = runBlocking {
        assertEquals(SignInResult.MustSetup2fa, session.signIn("avery", "Calm-River-6"))
        // Enrolls an authenticator app named My phone; the result carries the secret the app would
        // be given.
        val enrolled = TwoFactorEnrollmentExternalAppUseCase(twoFactor, unconfined).run(TwoFactorEnrollmentExternalAppUseCase.Params("My phone"))
            as TwoFactorEnrollmentExternalAppUseCase.Result.Success
        // The code the authenticator app shows for the secret it was given.
        val code = TimeBasedPasscodeGenerator().generateCode(enrolled.authenticationCode, 30_000)
        // Adding 1 modulo 1,000,000 and padding to six digits always gives a different code in the
        // same format: 999999 becomes 000000, and 012345 becomes 012346.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode, verify(VerifyAuthMethod.TOTP, wrong))
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.Success("avery"), verify(VerifyAuthMethod.TOTP, code))
        // Enrolled now: the next sign-in asks for a code.
        assertEquals(SignInResult.MustVerifyOob, session.signIn("avery", "Calm-River-6"))
    }

    @Test
    fun samAnswersTheSecurityQuestions() {
        val questions = (session.signIn("sam", "Quiet-Lake-17") as SignInResult.MustAnswerQuestions).questions
        assertEquals(listOf("What was the name of your first pet?", "In what city were you born?"), questions)
        // Pairs each question with the answer in the same position; zip stops at the shorter list.
        fun answer(vararg answers: String) = service.answerQuestions(AnswerQuestionsRequest("sam", institutionId, questions.zip(answers).toMap())).blockingGet()
        // The first pair is refused, and the single record below shows that only the accepted
        // second pair reached the processor.
        assertEquals(AnswerQuestionsResult.WrongAnswers, answer("Biscuit", "Portland"))
        assertEquals(AnswerQuestionsResult.Success, answer("biscuit", "Riverbend"))
        assertEquals("user-sam", session.processor.processed.single()[0])
    }

    @Test
    fun rileyChangesTheExpiredPasswordWhileSigningIn() {
        assertEquals(SignInResult.MustChangePassword, session.signIn("riley", "Old-Harbor-3"))
        // The server lists three rules, and validation reports only the rules a candidate breaks.
        assertEquals(GetPasswordRulesResult.Success(listOf("At least 8 characters", "At most 64 characters", "At least one number")), service.getPasswordRules().blockingGet())
        assertEquals(ValidatePasswordResult.PasswordInvalid(listOf("At least 8 characters", "At least one number")), service.validatePassword("Harbor").blockingGet())
        assertEquals(ValidatePasswordResult.PasswordValid, service.validatePassword("New-Harbor-4").blockingGet())
        // A new password with no number, given with the right current password, fails that rule
        // with the flag false. The right new password with a wrong current password comes back
        // with the flag true and an empty rule list.
        assertEquals(ChangePasswordResult.PasswordInvalid(false, listOf("At least one number")), service.changePassword(UpdatePasswordBody("New-Harbor", "Old-Harbor-3")).blockingGet())
        assertEquals(ChangePasswordResult.PasswordInvalid(true, emptyList()), service.changePassword(UpdatePasswordBody("New-Harbor-4", "Old-Harbor-0")).blockingGet())
        assertEquals(ChangePasswordResult.Success, service.changePassword(UpdatePasswordBody("New-Harbor-4", "Old-Harbor-3")).blockingGet())
        // After the change the old password is refused and the new one signs straight in.
        assertEquals(SignInResult.BadCredentials, session.signIn("riley", "Old-Harbor-3"))
        assertEquals(SignInResult.Success, session.signIn("riley", "New-Harbor-4"))
    }

    @Test
    fun morganChoosesANewUsernameWhileSigningIn() = runBlocking {
        assertEquals(SignInResult.MustChangeUsername, session.signIn("morgan", "Green-Field-8"))
        val validate = ValidateUsernameDuringSignInUseCase(signInApi, handler)
        // The seeded user's name with a capital first letter is still refused as taken.
        assertEquals(ValidateUsernameDuringSignInResult.UsernameInvalid(listOf("Not used by another member")), validate.run("Jordan"))
        assertEquals(ValidateUsernameDuringSignInResult.Success, validate.run("morgan.diaz"))
        val change = ChangeUsernameDuringSignInUseCase(signInApi, handler, noUserOnDevice, session.processor)
        // Changing the username checks the rules too, and md is too short.
        assertEquals(ChangeUsernameDuringSignInResult.UsernameInvalid(listOf("At least 4 characters")), change.run("md"))
        assertEquals(ChangeUsernameDuringSignInResult.Success, change.run("morgan.diaz"))
        // The old username no longer signs in, and the new one does with the same password.
        assertEquals(SignInResult.BadCredentials, session.signIn("morgan", "Green-Field-8"))
        assertEquals(SignInResult.Success, session.signIn("morgan.diaz", "Green-Field-8"))
    }
}
