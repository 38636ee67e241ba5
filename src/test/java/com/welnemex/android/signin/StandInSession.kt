package com.welnemex.android.signin

import arrow.core.None
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.httpClient
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import okhttp3.CookieJar
import okhttp3.OkHttpClient

/** Keeps the JWT that the app's AuthenticationInterceptor takes from responses and sends on. */
class StoredTokens(var jwt: String? = null) : TokenLocalDataSource {
    /**
     * Both update paths overwrite the same single token, and the passcode configuration is always
     * null.
     */
    override suspend fun jwt() = jwt
    override suspend fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? = null
    override suspend fun updateJwt(jwt: String?, requestTimestamp: Long) { this.jwt = jwt }
    override suspend fun updateHighPriorityJwt(jwt: String?, timestamp: Long) { this.jwt = jwt }
    override suspend fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?) = Unit
    override suspend fun deleteJwt() { jwt = null }
}

/**
 * Every reading is 0, so the interceptor sees a fixed clock.
 */
val zeroClock = object : DateUtil.CurrentTimeProvider {
    override fun currentDate() = 0L
    override fun currentTime() = 0L
    override fun elapsedRealtime() = 0L
}

/**
 * A session on the stand-in server at [url]: clients carrying the token that [tokens] keeps, and sign-in through the app's
 * SignInService. Reading [userId] signs the seeded user jordan in and gives its id.
 */
class StandInSession(url: String) {

    val tokens = StoredTokens()
    /**
     * Passed as lambdas returning the store, the zero clock and fixed strings.
     */
    val authentication = AuthenticationInterceptor({ tokens }, { zeroClock }, { "grip-test" }, { "client" }, { "secret" })
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(authentication).build()
    val processor = RecordingSuccessProcessor()

    /** The app's Ktor client as OperationModule builds it, pointed at the stand-in server. */
    val ktor by lazy {
        // These are process-wide values, set only on the first read of ktor and just before the
        // client is built; another session reading its own ktor overwrites them.
        ApiServiceVariables.welnemexUrl = url
        ApiServiceVariables.userAgent = "grip-test"
        httpClient(authentication, TimeBasedPasscodeInterceptor({ tokens }, TimeBasedPasscodeGenerator()), CookieJar.NO_COOKIES, false, false)
    }

    private val noUserOnDevice = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None }
    /**
     * SignInApi's companion serves as the conversion provider here, and the service runs on the
     * authenticated client and writes to the same store and processor as the rest of the session.
     */
    private val service = SignInService.newInstance(api(url, SignInApi, client), tokens, noUserOnDevice, TaskManager({}, {}, unconfined), processor)

    /**
     * Blocks until the sign-in answer arrives; with the defaults it signs in the seeded user.
     */
    fun signIn(username: String = "jordan", password: String = "Sunny-Day-42", institutionId: String = "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae") =
        service.signIn(LoginNetworkRequest(institutionId, username, password, "device-1", noDeviceInfo, null)).blockingGet()

    /**
     * Signs in once on first read and takes the first recorded value, the user id. single() throws
     * unless exactly one success has been recorded, so read this before any other sign-in on this
     * session succeeds.
     */
    val userId: String by lazy { signIn(); processor.processed.single()[0] as String }
}
