package com.welnemex.android.alertconfig.network

import arrow.core.Either
import com.welnemex.android.alertconfig.api.AccountAlertDefinitions
import com.welnemex.android.alertconfig.api.AccountAlerts
import com.welnemex.android.alertconfig.api.AlertChannelSettings
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.api.PutAccountAlertRequest
import com.welnemex.android.alertconfig.api.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.toRequestBody
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.Logs
import java.net.HttpURLConnection
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds only the two injected collaborators and no mutable state, so each result depends only on
 * the arguments and the server reply.
 */
class AlertConfigRetrofitApiService(
    private val alertConfigApi: AlertConfigApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AlertConfigApiService {
    /**
     * Has three outcomes: Success with the domain alerts; Deserialization carrying the throwable
     * when a 200 body cannot be decoded or mapped; and Unknown when the request throws or the
     * status is not 200. For example, a 404 reply is passed to handleRetrofitResponse and returns
     * Unknown.
     */
    override suspend fun getAccountAlerts(
        userId: String,
        accountId: String,
    ): GetAccountAlertsResponse {
        // Arrow's Either.catch rethrows fatal throwables such as coroutine cancellation instead of
        // folding them into Unknown.
        val response =
            Either.catch { alertConfigApi.getAccountAlerts(userId, accountId) }
                .fold(
                    ifLeft = { e ->
                        defaultApiErrorHandler.handleError(e)
                        GetAccountAlertsResponse.Error.Unknown
                    },
                    ifRight = { rawResponse ->
                        if (rawResponse.code() == HttpURLConnection.HTTP_OK) {
                            Either.catch {
                                val rawAccountAlerts: AccountAlerts =
                                    rawResponse.deserializeBody(AccountAlerts.serializer())
                                rawAccountAlerts.toDomain()
                            }
                                .fold(
                                    ifLeft = {
                                        GetAccountAlertsResponse.Error.Deserialization(it)
                                    },
                                    ifRight = {
                                        GetAccountAlertsResponse.Success(it)
                                    },
                                )
                        } else {
                            // Only an exact 200 succeeds, so any other 2xx code, such as 204, also
                            // ends up here as Unknown.
                            defaultApiErrorHandler.handleRetrofitResponse(rawResponse)
                            GetAccountAlertsResponse.Error.Unknown
                        }
                    },
                )
        return response
    }

    /**
     * Building the request body sits inside Either.catch with the call. A failure to serialize the
     * request is therefore reported through handleError and returned as Unknown, just like a
     * network failure.
     */
    override suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): PutAccountAlertResponse {
        val response =
            Either.catch {
                // Every call sends all three channel flags together for the single alertType.
                val rawRequest =
                    PutAccountAlertRequest(
                        alertType = alertType,
                        enabled =
                            AlertChannelSettings(
                                email = emailEnabled,
                                push = pushEnabled,
                                sms = smsEnabled,
                            ),
                    ).toRequestBody(PutAccountAlertRequest.serializer())
                alertConfigApi.putAccountAlert(
                    userId = userId,
                    accountId = accountId,
                    request = rawRequest,
                )
            }
                .fold(
                    ifLeft = { e ->
                        defaultApiErrorHandler.handleError(e)
                        PutAccountAlertResponse.Error.Unknown
                    },
                    ifRight = { rawResponse ->
                        if (rawResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                            // Success requires exactly 204; a 200 reply takes the else branch and
                            // is returned as Unknown.
                            PutAccountAlertResponse.Success
                        } else {
                            defaultApiErrorHandler.handleRetrofitResponse(rawResponse)
                            PutAccountAlertResponse.Error.Unknown
                        }
                    },
                )
        return response
    }

    /**
     * Follows the same flow as getAccountAlerts but without an accountId. The user-level reply
     * must decode with the AccountAlerts serializer and is returned as a GetAccountAlertsResponse.
     */
    override suspend fun getUserAlerts(userId: String): GetAccountAlertsResponse {
        val response =
            Either.catch { alertConfigApi.getUserAlerts(userId) }
                .fold(
                    ifLeft = { e ->
                        defaultApiErrorHandler.handleError(e)
                        GetAccountAlertsResponse.Error.Unknown
                    },
                    ifRight = { rawResponse ->
                        if (rawResponse.code() == HttpURLConnection.HTTP_OK) {
                            Either.catch {
                                val rawAccountAlerts: AccountAlerts =
                                    rawResponse.deserializeBody(AccountAlerts.serializer())
                                rawAccountAlerts.toDomain()
                            }
                                .fold(
                                    ifLeft = {
                                        GetAccountAlertsResponse.Error.Deserialization(it)
                                    },
                                    ifRight = {
                                        GetAccountAlertsResponse.Success(it)
                                    },
                                )
                        } else {
                            defaultApiErrorHandler.handleRetrofitResponse(rawResponse)
                            GetAccountAlertsResponse.Error.Unknown
                        }
                    },
                )
        return response
    }

    /**
     * Matches updateAccountAlert except that no accountId is sent. It reuses
     * PutAccountAlertRequest and PutAccountAlertResponse, with the same 204 success rule.
     */
    override suspend fun updateUserAlert(
        userId: String,
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): PutAccountAlertResponse {
        val response =
            Either.catch {
                val rawRequest =
                    PutAccountAlertRequest(
                        alertType = alertType,
                        enabled =
                            AlertChannelSettings(
                                email = emailEnabled,
                                push = pushEnabled,
                                sms = smsEnabled,
                            ),
                    ).toRequestBody(PutAccountAlertRequest.serializer())
                alertConfigApi.putUserAlert(
                    userId = userId,
                    request = rawRequest,
                )
            }
                .fold(
                    ifLeft = { e ->
                        defaultApiErrorHandler.handleError(e)
                        PutAccountAlertResponse.Error.Unknown
                    },
                    ifRight = { rawResponse ->
                        if (rawResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                            PutAccountAlertResponse.Success
                        } else {
                            defaultApiErrorHandler.handleRetrofitResponse(rawResponse)
                            PutAccountAlertResponse.Error.Unknown
                        }
                    },
                )
        return response
    }

    /**
     * Uses the same outcome mapping as the alert reads, but decodes AccountAlertDefinitions and
     * returns GetAlertDisplayDefinitionsResponse variants.
     */
    override suspend fun getAlertDisplayDefinitions(userId: String): GetAlertDisplayDefinitionsResponse {
        val response =
            Either.catch { alertConfigApi.getAlertDisplayDefinitions(userId) }
                .fold(
                    ifLeft = { e ->
                        defaultApiErrorHandler.handleError(e)
                        GetAlertDisplayDefinitionsResponse.Error.Unknown
                    },
                    ifRight = { rawResponse ->
                        if (rawResponse.code() == HttpURLConnection.HTTP_OK) {
                            Either.catch {
                                val accountAlertDefs: AccountAlertDefinitions =
                                    rawResponse.deserializeBody(AccountAlertDefinitions.serializer())
                                accountAlertDefs.toDomain()
                            }
                                .fold(
                                    ifLeft = {
                                        GetAlertDisplayDefinitionsResponse.Error.Deserialization(it)
                                    },
                                    ifRight = {
                                        GetAlertDisplayDefinitionsResponse.Success(it)
                                    },
                                )
                        } else {
                            // Any status other than 200, including other 2xx codes, is passed to
                            // the handler and returned as Unknown.
                            defaultApiErrorHandler.handleRetrofitResponse(rawResponse)
                            GetAlertDisplayDefinitionsResponse.Error.Unknown
                        }
                    },
                )
        return response
    }

    // Decodes the body (or the error body for unsuccessful responses); failures are reported and rethrown.
    private fun <T> Response<ResponseBody>.deserializeBody(strategy: DeserializationStrategy<T>): T {
        // All decoding in this class uses one shared Json configuration, so rules such as
        // unknown-key handling come from WelnemexJsonBuilder.
        val json = WelnemexJsonBuilder.sharedJson
        val decoded: T? =
            try {
                // Callers here only invoke this after a 200, so isSuccessful holds and the error
                // body branch is not reached from this class. string() reads the whole body and
                // closes it, so a response can be decoded only once.
                val bodyString = if (isSuccessful) body()?.string() else errorBody()?.string()
                // A null body skips decoding and leaves decoded null.
                bodyString?.let { json.decodeFromString(strategy, it) }
            } catch (e: Throwable) {
                Logs.reportException(e)
                // Rethrowing lets the caller's Either.catch turn the failure into a
                // Deserialization result after it has been logged.
                throw e
            }
        // A null body makes the !! throw a NullPointerException outside the try, so it is not sent
        // to Logs.reportException. The caller's Either.catch still maps it to Deserialization.
        return decoded!!
    }
}
