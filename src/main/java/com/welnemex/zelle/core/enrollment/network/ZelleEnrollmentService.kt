/*
 * Wraps four enrollment calls to the remote API and turns each raw HTTP response into a sealed
 * result type. Each method calls the API, awaits the response and branches on its status code. A
 * success code yields Success, and 200 responses have their body deserialized first. Any other
 * code is offered to the shared FallbackErrorHandler, whose true return maps to HandledError and
 * false to Error. Exceptions thrown anywhere inside are caught by Either.catch and collapse to
 * Error.
 */
package com.welnemex.zelle.core.enrollment.network

import arrow.core.Either
import arrow.core.getOrElse
import com.welnemex.zelle.core.account.domain.GetRegDNoticeResult
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.enrollment.model.result.AcceptDisclosureResult
import com.welnemex.zelle.core.enrollment.model.result.GetDisclosureResult
import com.welnemex.zelle.core.enrollment.model.result.GetEnrollmentStatusResult
import com.welnemex.zelle.core.sendmoney.network.NetworkRegDNoticeResponse

class ZelleEnrollmentService(
    private val zelleEnrollmentApi: ZelleEnrollmentApi,
    private val fallbackErrorHandler: FallbackErrorHandler
) {

    suspend fun getEnrollmentStatus(userId: UserId): GetEnrollmentStatusResult = Either.catch {
        zelleEnrollmentApi.getUserEnrollmentStatus(userId.id).await().run {
            when (code) {
                // Only 200 is deserialized. If the body cannot be parsed into the network type,
                // the throw is caught by Either.catch and becomes Error, not HandledError.
                200 -> body(NetworkGetEnrollmentStatusResponse::class.java).let { response ->
                    GetEnrollmentStatusResult.Success(
                        enrolled = response.enrolled
                    )
                }
                else -> when {
                    // The handler gets the whole response. A true return means it has dealt with
                    // the failure itself, so callers can tell this apart from a plain Error.
                    fallbackErrorHandler.handle(this) -> GetEnrollmentStatusResult.HandledError
                    else -> GetEnrollmentStatusResult.Error
                }
            }
        }
    }.getOrElse { error -> GetEnrollmentStatusResult.Error }

    suspend fun getDisclosure(userId: UserId): GetDisclosureResult {
        return Either.catch {
            zelleEnrollmentApi.getUserDisclosure(userId.id).await().run {
                when (code) {
                    200 -> body(NetworkDisclosure::class.java).let { response ->
                        GetDisclosureResult.Success(response.toDomain())
                    }
                    else -> when {
                        fallbackErrorHandler.handle(this) -> GetDisclosureResult.HandledError
                        else -> GetDisclosureResult.Error
                    }
                }
            }
        }.getOrElse {
            // Thrown failures from the request, await or parsing end here without reaching the
            // fallback handler, so they can only ever produce Error.
            GetDisclosureResult.Error
        }
    }

    suspend fun acceptDisclosure(
        userId: UserId,
        disclosureId: String
    ): AcceptDisclosureResult {
        return Either.catch {
            zelleEnrollmentApi.acceptDisclosure(
                userId = userId.id,
                request = NetworkAcceptDisclosureRequest(disclosureId = disclosureId)
            ).await().run {
                when (code) {
                    // No body is read on success. Only 202 and 204 count as accepted, so a 200
                    // goes to the fallback handler like any other code.
                    202, 204 -> AcceptDisclosureResult.Success
                    else -> when {
                        fallbackErrorHandler.handle(this) -> AcceptDisclosureResult.HandledError
                        else -> AcceptDisclosureResult.Error
                    }
                }
            }
        }.getOrElse {
            AcceptDisclosureResult.Error
        }
    }

    suspend fun getRegDNotice(userId: UserId): GetRegDNoticeResult = Either.catch {
        zelleEnrollmentApi.getRegDNotice(userId.id).await().run {
            when (code) {
                // The notice from the response is passed into the domain result as is, with no
                // mapping step.
                200 -> body(NetworkRegDNoticeResponse::class.java).let { response ->
                    GetRegDNoticeResult.Success(notice = response.notice)
                }
                else -> when {
                    fallbackErrorHandler.handle(this) -> GetRegDNoticeResult.HandledError
                    else -> GetRegDNoticeResult.Error
                }
            }
        }
    }.getOrElse { error -> GetRegDNoticeResult.Error }
}
