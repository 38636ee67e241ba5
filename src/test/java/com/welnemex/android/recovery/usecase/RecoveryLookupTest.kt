/*
 * Checks how the recovery service's user lookup turns each server reply into a
 * UserLookupRecoveryResult, using a MockWebServer in place of the recovery API. One service is
 * built per test over that server, with a RecordingTokens store that counts deletions. Each lookup
 * queues exactly one reply and then blocks on the service's single, so every call consumes the
 * reply queued just before it. A 202 reply leads on to verification or to choosing a magic-link
 * channel, while other statuses and body types map to refusals or to Failure.
 */
package com.welnemex.android.recovery.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.signin.RecordingSuccessProcessor
import com.welnemex.android.signin.RecordingTokens
import com.welnemex.android.signin.api
import com.welnemex.android.signin.noDeviceInfo
import com.welnemex.android.signin.quietBus
import com.welnemex.android.signin.reply
import com.welnemex.android.signin.unconfined
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** "Forgot password": the lookup reply decides the next recovery step. */
class RecoveryLookupTest {

    /**
     * The server starts as the field is built, and JUnit makes a fresh instance for each test, so
     * every test gets its own server, which stop shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val tokens = RecordingTokens()
    private val service = UserRecoveryService.newInstance(
        server.api(UserRecoveryApi), DefaultApiErrorHandler(quietBus), TaskManager({}, {}, unconfined),
        RecordingSuccessProcessor(), tokens,
    )
    /**
     * Every lookup sends this same request, so only the queued reply differs between cases.
     */
    private val request = UserLookupRecoveryNetworkRequest("123-45-6789", "i-1", "1000200", "d-1", noDeviceInfo, null)

    @After
    fun stop() = server.shutdown()

    /**
     * The reply has to be queued before userLookup runs so that the call receives it, and
     * blockingGet holds the test until the result arrives.
     */
    private fun lookup(code: Int, body: String? = null) = server.reply(code, body).let { service.userLookup(request).blockingGet() }

    @Test
    fun aFoundUserIsSentOnToVerifyOrEnrollOrPickAMagicLinkChannel() {
        assertEquals(UserLookupRecoveryResult.MustVerifyOOB, lookup(202, """{"type":"enrolledFor2fa"}"""))
        assertEquals("/v0/recovery/lookup", server.takeRequest().path)
        // A single lookup has left exactly one token deletion on the recording store.
        assertEquals(1, tokens.deletions)
        val voice = """{"type":"voice","maskedValue":"***-0000"}"""
        // Of the two channels, voice is passed over and the sms channel's masked value "***-1234"
        // becomes the second field, while the first field stays null.
        assertEquals(UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel(null, "***-1234"),
            lookup(202, """{"type":"selectMagicLinkDeliveryChannel","channels":[$voice,{"type":"sms","maskedValue":"***-1234"}]}"""))
        // No channel the app can send a link to: nothing to choose.
        assertEquals(UserLookupRecoveryResult.Failure, lookup(202, """{"type":"selectMagicLinkDeliveryChannel","channels":[$voice]}"""))
    }

    @Test
    fun refusalsTellTheUserWhyNoRecoveryCanStart() {
        // Statuses 404, 409 and 429 are decided by the status alone, with no body.
        assertEquals(UserLookupRecoveryResult.UserNotEnrolled, lookup(404))
        assertEquals(UserLookupRecoveryResult.MultipleProfilesFound, lookup(409))
        assertEquals(UserLookupRecoveryResult.TooManyAttempts, lookup(429))
        // For 403 and 503 the body's type decides: only UserHasNoMobilePhoneOrEmail and memoMode
        // have results of their own, and any other type falls back to Failure.
        assertEquals(UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail, lookup(403, """{"type":"UserHasNoMobilePhoneOrEmail"}"""))
        assertEquals(UserLookupRecoveryResult.Failure, lookup(403, """{"type":"PhoneNumberDoesNotMatchCore"}"""))
        assertEquals(UserLookupRecoveryResult.MemoMode, lookup(503, """{"type":"memoMode"}"""))
        assertEquals(UserLookupRecoveryResult.Failure, lookup(503, """{"type":"maintenance"}"""))
    }
}
