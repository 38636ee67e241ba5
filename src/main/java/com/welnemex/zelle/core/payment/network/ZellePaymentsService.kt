/*
 * Wraps the payment API's get, send and cancel calls and turns each HTTP response into a result
 * value. Each method awaits the API call and maps status 200 to a Success that carries the
 * converted body. Known error types in the response body map to specific results. Any other
 * response goes to the fallback error handler: HandledError if it handled the response, a generic
 * error if not. Non-fatal exceptions thrown inside the try, including body parsing failures,
 * become Error.
 */
package com.welnemex.zelle.core.payment.network

import arrow.core.nonFatalOrThrow
import com.welnemex.android.network.body
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.DefaultErrorBody
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.toNetwork
import java.math.BigDecimal

class ZellePaymentsService(
    private val zellePaymentsApi: ZellePaymentsApi,
    private val fallbackErrorHandler: FallbackErrorHandler,
) {
    suspend fun getPaymentDetail(
        userId: UserId,
        paymentId: PaymentId,
    ) = try {
        val response = zellePaymentsApi.getPayment(
            userId.id,
            paymentId,
        ).await()
        // Only 200 counts as success, so another 2xx code such as 204 still goes through the
        // fallback handler.
        when (response.code) {
            200 -> GetPaymentDetailResult.Success(
                paymentDetail = response.body<NetworkPaymentDetail>().toDomain(),
            )
            else -> when {
                fallbackErrorHandler.handle(response) -> GetPaymentDetailResult.HandledError
                else -> GetPaymentDetailResult.Error
            }
        }
    } catch (t: Throwable) {
        // nonFatalOrThrow rethrows fatal throwables, which in Arrow include coroutine
        // cancellation, so cancelling the caller's scope propagates rather than being reported as
        // Error.
        t.nonFatalOrThrow()
        GetPaymentDetailResult.Error
    }

    suspend fun sendPayment(
        userId: UserId,
        recipientToken: Token,
        amount: BigDecimal,
        fundingAccountId: String,
        note: String?,
    ) = try {
        val response = zellePaymentsApi.sendPayment(
            userId.id,
            NetworkSendPaymentRequest(
                recipientToken = recipientToken.toNetwork(),
                amount = amount.toString(),
                fundingAccountId = fundingAccountId,
                note = note,
            ),
        ).await()

        when (response.code) {
            200 -> SendPaymentResult.Success(
                confirmationId = PaymentId(response.body<NetworkSendPaymentResponse>().confirmationId),
            )
            // A 403 body is read as DefaultErrorBody, and its type string picks the result, so
            // "LimitExceeded" yields LimitExceeded. A 403 type not listed here that the handler
            // also declines becomes UnrecoverableError rather than Error.
            403 -> when (response.body<DefaultErrorBody>().type) {
                "NotEnoughFunds" -> SendPaymentResult.NotEnoughFunds
                "Blacklisted" -> SendPaymentResult.Blacklisted
                "RestrictedToken" -> SendPaymentResult.RestrictedToken
                "RestrictedRecipient" -> SendPaymentResult.RestrictedRecipient
                "LimitExceeded" -> SendPaymentResult.LimitExceeded
                "VelocityExceeded" -> SendPaymentResult.VelocityExceeded
                "TransactionProhibited" -> SendPaymentResult.TransactionProhibited
                else -> when {
                    fallbackErrorHandler.handle(response) -> SendPaymentResult.HandledError
                    else -> SendPaymentResult.UnrecoverableError
                }
            }
            503 -> when {
                // isJSON is checked first, so the body is parsed only when it is JSON. A JSON 503
                // with type "memoMode" gives ServiceUnavailable, while an HTML 503 page skips
                // parsing and goes to the handler.
                response.isJSON && response.body<DefaultErrorBody>().type == "memoMode" -> {
                    SendPaymentResult.ServiceUnavailable
                }
                fallbackErrorHandler.handle(response) -> SendPaymentResult.HandledError
                else -> SendPaymentResult.Error
            }
            else -> when {
                fallbackErrorHandler.handle(response) -> SendPaymentResult.HandledError
                else -> SendPaymentResult.Error
            }
        }
    } catch (t: Throwable) {
        t.nonFatalOrThrow()
        SendPaymentResult.Error
    }

    suspend fun cancelPayment(
        userId: UserId,
        paymentId: PaymentId,
    ) = try {
        val response = zellePaymentsApi.cancelPayment(userId.id, paymentId).await()

        when (response.code) {
            200 -> CancelPaymentResult.Success(
                payment = response.body<NetworkPayment>().toDomain(),
            )
            else -> when {
                // Status codes other than 403 go to the handler without reading the body, so only
                // 403 responses are parsed as DefaultErrorBody here.
                response.code != 403 -> when {
                    fallbackErrorHandler.handle(response) -> CancelPaymentResult.HandledError
                    else -> CancelPaymentResult.Error
                }
                // A 403 whose type is "PaymentNotPending" gets its own result, and any other 403
                // type falls through to the handler below.
                response.body<DefaultErrorBody>().type == "PaymentNotPending" -> {
                    CancelPaymentResult.PaymentNotPending
                }
                fallbackErrorHandler.handle(response) -> CancelPaymentResult.HandledError
                else -> CancelPaymentResult.Error
            }
        }
    } catch (t: Throwable) {
        t.nonFatalOrThrow()
        CancelPaymentResult.Error
    }
}
