/*
 * Loads the detail of one activity entry, which is either a payment or a request. The Coproduct2
 * parameter picks the service, the stored user id goes with the call, and the service's result is
 * mapped onto one shared Result type.
 */
package com.welnemex.zelle.core.activity.domain

import arrow.core.nonFatalOrThrow
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.First
import arrow.generic.coproduct2.Second

import com.welnemex.zelle.core.activity.model.toActivityDetail
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.network.GetPaymentDetailResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.GetRequestDetailResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class GetActivityDetailUseCase(
  private val userIdStorage: UserIdStorage,
  private val paymentService: ZellePaymentsService,
  private val requestService: ZelleRequestsService,
) : SuspendUseCase<Coproduct2<PaymentId, RequestId>, GetActivityDetailUseCase.Result> {

  /**
   * First carries a PaymentId and Second a RequestId, so each branch calls only the matching
   * service.
   */
  override suspend fun run(params: Coproduct2<PaymentId, RequestId>): Result {
    return try {
      when (params) {
        is First -> {
          val userId = userIdStorage.getUserId()
          // The mapping keeps Error and HandledError apart so that callers can tell them apart,
          // and success is converted with toActivityDetail.
          when (val result = paymentService.getPaymentDetail(userId, params.a)) {
            is GetPaymentDetailResult.Success -> Result.Success(result.paymentDetail.toActivityDetail())
            is GetPaymentDetailResult.Error -> Result.Error
            is GetPaymentDetailResult.HandledError -> Result.HandledError
          }
        }
        is Second -> {
          val userId = userIdStorage.getUserId()
          when (val result = requestService.getRequestDetail(userId, params.b)) {
            is GetRequestDetailResult.Success -> Result.Success(result.requestDetail.toActivityDetail())
            is GetRequestDetailResult.Error -> Result.Error
            is GetRequestDetailResult.HandledError -> Result.HandledError
          }
        }
      }
    } catch (e: Throwable) {
      // nonFatalOrThrow rethrows fatal throwables, while others, including failures reading the
      // user id, become Result.Error.
      e.nonFatalOrThrow()
      Result.Error
    }
  }

  /**
   * Success wraps either a PaymentDetail or a RequestDetail, in the same order as the parameter's
   * cases.
   */
  sealed class Result {
    data class Success(val activityDetail: Coproduct2<PaymentDetail, RequestDetail>) : Result()
    object Error : Result()
    object HandledError : Result()
  }
}
