/*
 * Wraps the requests endpoints of ZelleRequestsApi as suspend calls that each return a
 * sealed-style result instead of throwing. Every method follows the same path: await the HTTP
 * response, map status 200 to a Success carrying the parsed body, and map known error codes and
 * error-body types to specific results. Any other failure goes to FallbackErrorHandler, whose true
 * return becomes HandledError. Non-fatal exceptions from the call or from body parsing collapse to
 * the method's Error result.
 */
package com.welnemex.zelle.core.request.network

import arrow.core.nonFatalOrThrow
import com.welnemex.android.network.body
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.DefaultErrorBody
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.payment.network.NetworkSendPaymentResponse
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.toNetwork
import java.math.BigDecimal

/**
 * Holds no state of its own, so calls may run concurrently and in any order.
 */
class ZelleRequestsService(
    private val zelleRequestsApi: ZelleRequestsApi,
    private val fallbackErrorHandler: FallbackErrorHandler,
) {
    suspend fun getRequestDetail(
        userId: UserId,
        requestId: RequestId,
    ): GetRequestDetailResult = try {
        // Suspends until the response arrives; userId is unwrapped to its raw id, while requestId
        // is passed through as is.
        val response = zelleRequestsApi.getRequest(userId.id, requestId).await()

        // Only an exact 200 counts as success; any other 2xx code falls into the error branch.
        if (response.code == 200) {
            GetRequestDetailResult.Success(response.body<NetworkRequestDetail>().toDomain())
        } else {
            // The handler decides whether the failure was already dealt with, such as shown to the
            // user; false leaves it to the caller as a plain Error.
            if (fallbackErrorHandler.handle(response)) {
                GetRequestDetailResult.HandledError
            } else {
                GetRequestDetailResult.Error
            }
        }
    } catch (t: Throwable) {
        // Rethrows fatal throwables and coroutine cancellation, so only ordinary failures such as
        // network or parsing errors are turned into Error.
        t.nonFatalOrThrow()
        GetRequestDetailResult.Error
    }

    suspend fun sendRequest(
        userId: UserId,
        requestorToken: Token,
        responderToken: Token,
        amount: BigDecimal,
        note: String?,
    ): SendRequestResult = try {
        // The amount is sent as BigDecimal.toString(), which keeps its scale, so 10.50 is sent as
        // "10.50" rather than "10.5".
        val response = zelleRequestsApi.sendRequest(
            userId = userId.id,
            request = NetworkSendRequestRequest(
                requestorToken = requestorToken.toNetwork(),
                responderToken = responderToken.toNetwork(),
                amount = amount.toString(),
                note = note,
            ),
        ).await()

        when (response.code) {
            // The success body shares NetworkSendPaymentResponse with payments, and its
            // confirmationId becomes the new RequestId.
            200 -> SendRequestResult.Success(
                RequestId(response.body<NetworkSendPaymentResponse>().confirmationId),
            )
            503 -> {
                // The isJSON check guards the body parse, so a 503 with a non-JSON body skips
                // straight to the fallback instead of throwing. Only the "memoMode" type yields
                // ServiceUnavailable.
                if (response.isJSON &&
                    response.body<DefaultErrorBody>().type == "memoMode"
                ) {
                    SendRequestResult.ServiceUnavailable
                } else {
                    if (fallbackErrorHandler.handle(response)) {
                        SendRequestResult.HandledError
                    } else {
                        SendRequestResult.Error
                    }
                }
            }
            403 -> {
                // The error type must match exactly, case included. If the 403 body cannot be
                // parsed as DefaultErrorBody, the outer catch turns the result into Error.
                when (response.body<DefaultErrorBody>().type) {
                    "Blacklisted" -> SendRequestResult.Blacklisted
                    "RestrictedToken" -> SendRequestResult.RestrictedToken
                    "RestrictedRecipient" -> SendRequestResult.RestrictedRecipient
                    "TransactionProhibited" -> SendRequestResult.TransactionProhibited
                    else -> {
                        if (fallbackErrorHandler.handle(response)) {
                            SendRequestResult.HandledError
                        } else {
                            // A 403 with an unrecognised type that the fallback does not handle is
                            // reported as UnrecoverableError, not the generic Error used for other
                            // codes.
                            SendRequestResult.UnrecoverableError
                        }
                    }
                }
            }
            else -> {
                if (fallbackErrorHandler.handle(response)) {
                    SendRequestResult.HandledError
                } else {
                    SendRequestResult.Error
                }
            }
        }
    } catch (t: Throwable) {
        t.nonFatalOrThrow()
        SendRequestResult.Error
    }

    /**
     * The request id is sent as the confirmation id. On success the updated request is parsed and
     * returned in domain form.
     */
    suspend fun rejectRequest(
        userId: UserId,
        requestId: RequestId,
    ): RejectRequestResult = try {
        val response = zelleRequestsApi.rejectRequest(
            userId = userId.id,
            confirmationId = requestId,
        ).await()

        if (response.code == 200) {
            RejectRequestResult.Success(response.body<NetworkRequest>().toDomain())
        } else {
            if (fallbackErrorHandler.handle(response)) {
                RejectRequestResult.HandledError
            } else {
                RejectRequestResult.Error
            }
        }
    } catch (t: Throwable) {
        t.nonFatalOrThrow()
        RejectRequestResult.Error
    }

    /**
     * Has the same shape as rejectRequest but uses the cancel endpoint. It is meant for the side
     * that sent the request, while reject is for the recipient.
     */
    suspend fun cancelRequest(
        userId: UserId,
        requestId: RequestId,
    ): CancelRequestResult = try {
        val response = zelleRequestsApi.cancelRequest(
            userId = userId.id,
            confirmationId = requestId,
        ).await()

        if (response.code == 200) {
            CancelRequestResult.Success(response.body<NetworkRequest>().toDomain())
        } else {
            if (fallbackErrorHandler.handle(response)) {
                CancelRequestResult.HandledError
            } else {
                CancelRequestResult.Error
            }
        }
    } catch (t: Throwable) {
        t.nonFatalOrThrow()
        CancelRequestResult.Error
    }

    /**
     * Pays a received request from fundingAccountId with an optional note. On 200 it returns the
     * confirmation id from the response.
     */
    suspend fun acceptRequest(
        userId: UserId,
        requestId: RequestId,
        fundingAccountId: String,
        note: String?,
    ): AcceptRequestResult = try {
        val response = zelleRequestsApi.acceptRequest(
            userId = userId.id,
            confirmationId = requestId,
            request = AcceptRequestRequest(
                fundingAccountId = fundingAccountId,
                note = note,
            ),
        ).await()

        when (response.code) {
            200 -> {
                AcceptRequestResult.Success(response.body<AcceptRequestResponse>().confirmationId)
            }

            // This is the same memoMode handling as in sendRequest.
            503 -> {
                if (response.isJSON &&
                    response.body<DefaultErrorBody>().type == "memoMode"
                ) {
                    AcceptRequestResult.ServiceUnavailable
                } else {
                    if (fallbackErrorHandler.handle(response)) {
                        AcceptRequestResult.HandledError
                    } else {
                        AcceptRequestResult.Error
                    }
                }
            }

            403 -> {
                // Eight 403 types map to their own results; for example, "NotEnoughFunds" gives
                // NotEnoughFunds and "UserIsNotHighRiskAuthorized" gives NotHighRiskEnabled.
                when (response.body<DefaultErrorBody>().type) {
                    "NotEnoughFunds" -> AcceptRequestResult.NotEnoughFunds
                    "Blacklisted" -> AcceptRequestResult.Blacklisted
                    "UserIsNotHighRiskAuthorized" -> AcceptRequestResult.NotHighRiskEnabled
                    "RestrictedToken" -> AcceptRequestResult.RestrictedToken
                    "RestrictedRecipient" -> AcceptRequestResult.RestrictedRecipient
                    "LimitExceeded" -> AcceptRequestResult.LimitExceeded
                    "VelocityExceeded" -> AcceptRequestResult.VelocityExceeded
                    "TransactionProhibited" -> AcceptRequestResult.TransactionProhibited
                    else -> {
                        if (fallbackErrorHandler.handle(response)) {
                            AcceptRequestResult.HandledError
                        } else {
                            AcceptRequestResult.UnrecoverableError
                        }
                    }
                }
            }
            else -> {
                if (fallbackErrorHandler.handle(response)) {
                    AcceptRequestResult.HandledError
                } else {
                    AcceptRequestResult.Error
                }
            }
        }
    } catch (t: Throwable) {
        // As in the other methods, cancellation and fatal errors propagate and everything else
        // becomes Error.
        t.nonFatalOrThrow()
        AcceptRequestResult.Error
    }
}
