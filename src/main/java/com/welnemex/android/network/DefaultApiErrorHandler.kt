/*
 * Turns failed network calls into events posted through a GripBus. There are four entry points: a
 * raw Throwable, a WelnemexResponse, a Ktor HttpResponse and a Retrofit Response. SSL handshake
 * and peer-verification exceptions post SSLFailedEvent, and other transport exceptions are logged
 * under the "http" tag. A 401 posts UnauthorizedEvent. A 403 has its body decoded as
 * ForbiddenResponseBody, and its reason is mapped to one account-state event. Other statuses and
 * unmatched reasons post nothing. The handlers differ when a 403 body cannot be decoded: some stay
 * silent, while the Retrofit one rethrows.
 */
package com.welnemex.android.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.event.AccountDormantEvent
import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent
import com.welnemex.android.network.event.NeedHighRiskAuthEvent
import com.welnemex.android.network.event.PasswordExpiredEvent
import com.welnemex.android.network.event.SSLFailedEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.network.model.ForbiddenReason
import com.welnemex.android.network.model.ForbiddenResponseBody
import com.welnemex.android.network.model.reason
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import java.net.HttpURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny

/**
 * The bus is the only state held, so one instance can serve every handler call.
 */
class DefaultApiErrorHandler(val bus: GripBus) {
    /**
     * Only the two SSL exception types raise an event. Every other throwable is logged and then
     * dropped.
     */
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is SSLPeerUnverifiedException,
            is SSLHandshakeException -> {
                bus.postToMainThread(SSLFailedEvent())
            }
            else -> {
                Logs.logException("http", throwable)
            }
        }
    }

    /**
     * Failure responses are checked first by type, because they carry an exception to classify
     * rather than a status code to route on.
     */
    fun handleResponse(welnemexResponse: WelnemexResponse) {
        when (welnemexResponse) {
            is NetworkFailureWelnemexResponse -> when (welnemexResponse.exception) {
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> bus.postToMainThread(SSLFailedEvent())
                else -> Logs.logException("http", welnemexResponse.exception)
            }
            else -> when (welnemexResponse.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> bus.postToMainThread(UnauthorizedEvent())
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    // runBlocking blocks the calling thread until bodyOrFailure has produced its
                    // result, so this method can stay non-suspending. A null body, or a reason
                    // without a branch, falls to else and posts nothing.
                    runBlocking {
                        welnemexResponse.bodyOrFailure(ForbiddenResponseBody.serializer())
                    }.map { body ->
                        when (body?.reason) {
                            ForbiddenReason.Dormant ->
                                bus.postToMainThread(AccountDormantEvent())
                            ForbiddenReason.Locked ->
                                bus.postToMainThread(AccountLockedEvent())
                            ForbiddenReason.NeedHighRiskAuth ->
                                bus.postToMainThread(NeedHighRiskAuthEvent())
                            ForbiddenReason.PasswordNeedsReset ->
                                bus.postToMainThread(PasswordExpiredEvent())
                            ForbiddenReason.CredentialsOutOfSync ->
                                bus.postToMainThread(CredentialsOutOfSyncEvent())
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the Ktor counterpart of handleResponse. Because it is a suspend function, readText
     * can be called directly without runBlocking.
     */
    suspend fun handleHttpResponse(welnemexResponse: HttpResponse) {
        when (welnemexResponse) {
            is NetworkFailureHttpResponse -> when (welnemexResponse.exception) {
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> bus.postToMainThread(SSLFailedEvent())
                else -> Logs.logException("http", welnemexResponse.exception)
            }
            else -> when (welnemexResponse.status.value) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> bus.postToMainThread(UnauthorizedEvent())
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    val serializer = ForbiddenResponseBody.serializer()
                    val sharedJson = WelnemexJsonBuilder.sharedJson
                    // Both steps run inside one try: parsing the text to a JsonElement, then
                    // decoding the element. A failure in either step becomes a Left.
                    // nonFatalOrThrow rethrows fatal throwables such as VirtualMachineError or
                    // CancellationException, so coroutine cancellation still propagates instead of
                    // being turned into a Left.
                    val safeResponse: Either<Throwable, ForbiddenResponseBody> = try {
                        val element = sharedJson.parseToJsonElement(welnemexResponse.readText())
                        sharedJson.decodeFromJsonElement(serializer, element).right()
                    } catch (e: Throwable) {
                        e.nonFatalOrThrow().left()
                    }
                    safeResponse.logDeserializationErrorIfAny()
                    // orNull discards a Left, so a malformed 403 body is only logged by the call
                    // above and posts no event.
                    safeResponse.orNull()?.let { body ->
                        when (body.reason) {
                            ForbiddenReason.Dormant ->
                                bus.postToMainThread(AccountDormantEvent())
                            ForbiddenReason.Locked ->
                                bus.postToMainThread(AccountLockedEvent())
                            ForbiddenReason.NeedHighRiskAuth ->
                                bus.postToMainThread(NeedHighRiskAuthEvent())
                            ForbiddenReason.PasswordNeedsReset ->
                                bus.postToMainThread(PasswordExpiredEvent())
                            ForbiddenReason.CredentialsOutOfSync ->
                                bus.postToMainThread(CredentialsOutOfSyncEvent())
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the Retrofit counterpart. It sees only completed responses, so there is no SSL
     * branch, and any status other than 401 or 403 is ignored.
     */
    fun handleRetrofitResponse(response: Response<ResponseBody>) {
        when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> bus.postToMainThread(UnauthorizedEvent())
            HttpURLConnection.HTTP_FORBIDDEN -> {
                val body = try {
                    if (response.isSuccessful) {
                        // string() reads the whole stream, so the body can be consumed only once
                        // here.
                        response.body()?.string()
                    } else {
                        response.errorBody()?.string()
                    }?.let {
                        WelnemexJsonBuilder.sharedJson.decodeFromString(ForbiddenResponseBody.serializer(), it)
                    }
                } catch (throwable: Throwable) {
                    Logs.reportException(throwable)
                    throw throwable
                }
                // Each recognised reason maps to exactly one event. Any other reason posts
                // nothing.
                when (body!!.reason) {
                    ForbiddenReason.Dormant ->
                        bus.postToMainThread(AccountDormantEvent())
                    ForbiddenReason.Locked ->
                        bus.postToMainThread(
                            AccountLockedEvent()
                        )
                    ForbiddenReason.NeedHighRiskAuth ->
                        bus.postToMainThread(
                            NeedHighRiskAuthEvent()
                        )
                    ForbiddenReason.PasswordNeedsReset ->
                        bus.postToMainThread(
                            PasswordExpiredEvent()
                        )
                    ForbiddenReason.CredentialsOutOfSync ->
                        bus.postToMainThread(
                            CredentialsOutOfSyncEvent()
                        )
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
