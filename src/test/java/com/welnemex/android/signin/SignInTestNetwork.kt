/*
 * Builds API clients for tests through the app's own Retrofit factory, using the serializers and
 * deserializers of whichever conversion provider is passed in. It also scripts a MockWebServer's
 * replies one at a time. The dispatcher provider, bus and device info are inert values for the
 * services' constructor arguments. The two recording classes let a test count token deletions and
 * read back the arguments of each successful sign-in.
 */
package com.welnemex.android.signin

import arrow.core.right
import com.welnemex.android.device.network.NetworkDeviceInfo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

// What the sign-in and recovery tests share: the app's Retrofit set-up over a MockWebServer, and
// small fakes of the interfaces those services take.

val unconfined = object : DispatcherProvider {
    // Both dispatchers are unconfined, so work starts on the calling thread and tests need no
    // scheduler to drive it.
    override val io = Dispatchers.Unconfined
    override val ui = Dispatchers.Unconfined
}

/**
 * Drops every event and reports itself enabled.
 */
val quietBus = object : GripBus {
    override fun post(event: Any) = Unit
    override fun postToMainThread(event: Any) = Unit
    override fun register(instance: Any) = Unit
    override fun unregister(instance: Any) = Unit
    override fun isEnabled() = true
    override fun setEnabled(enabled: Boolean) = Unit
    override fun registerForReplay(instance: Any) = Unit
}

/**
 * Nine nulls, for requests that take device details.
 */
val noDeviceInfo = NetworkDeviceInfo(null, null, null, null, null, null, null, null, null)

/** The API as the app's OperationModule builds it, pointed at [this] server. */
inline fun <reified T> MockWebServer.api(conversions: NetworkConversionProvider): T = api(url("/").toString(), conversions)

/** The same at [url] (e.g. the stand-in server's), over [client]. */
inline fun <reified T> api(url: String, conversions: NetworkConversionProvider, client: OkHttpClient = OkHttpClient()): T = retrofit(
    url, gsonBuilder(conversions.serializers, conversions.deserializers).create(),
    WelnemexJsonBuilder.sharedJson, client, unconfined,
).create(T::class.java)

/**
 * Queues one reply: the JSON content type is set only together with a body, and a given jwt is
 * sent in the Authorization header.
 */
fun MockWebServer.reply(code: Int, body: String? = null, jwt: String? = null) = enqueue(
    MockResponse().setResponseCode(code).apply {
        if (body != null) setHeader("Content-Type", "application/json").setBody(body)
        if (jwt != null) setHeader("Authorization", jwt)
    }
)

/**
 * Never holds a token: reads return null, updates are ignored, and each delete is counted in
 * deletions.
 */
class RecordingTokens : TokenLocalDataSource {
    var deletions = 0
    override suspend fun jwt(): String? = null
    override suspend fun timeBasedPasscodeConfiguration(): TimeBasedPasscodeConfiguration? = null
    override suspend fun updateJwt(jwt: String?, requestTimestamp: Long) = Unit
    override suspend fun updateHighPriorityJwt(jwt: String?, timestamp: Long) = Unit
    override suspend fun updateTimeBasedPasscodeConfiguration(configuration: TimeBasedPasscodeConfiguration?) = Unit
    override suspend fun deleteJwt() { deletions++ }
}

class RecordingSuccessProcessor : SignInSuccessProcessor {
    val processed = mutableListOf<List<Any?>>()
    /**
     * Records the five arguments in parameter order, with the user's welnemexId first, and always
     * reports success.
     */
    override suspend fun processSuccess(
        user: UserVo, timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?,
        primaryInstitutionId: InstitutionId?, jwt: String?, taskId: String?,
    ) = Unit.right().also { processed += listOf(user.welnemexId, timeBasedPasscodeConfiguration, primaryInstitutionId, jwt, taskId) }
}
