/*
 * Turns the payee endpoints of PayeeApi into typed result objects for creating, listing, editing
 * and deleting payees, plus a bill-pay fetch. Each method awaits the call and branches on the HTTP
 * status code. For selected codes the body is decoded inside Either.catch, so a body that cannot
 * be parsed becomes a generic failure instead of an exception. Error bodies are read as
 * NetworkBillPayError: their type string picks the specific result and their userFriendlyMessage
 * travels with it. Codes a method does not list go to DefaultApiErrorHandler before a generic
 * failure is returned.
 */
package com.welnemex.android.payee

import arrow.core.Either
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.PayeeCreationData
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.failureReason
import kotlinx.serialization.Serializable

/**
 * Holds no mutable state beyond the injected api and handler, so calls do not depend on one
 * another or on call order.
 */
class PayeeRetrofitApiService(
  val api: PayeeApi,
  val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PayeeApiService {

  override suspend fun createPayee(
    userId: UserId,
    data: PayeeCreationData,
  ): CreatePayeeResponse {
    // The creation data is converted with toNetwork before sending, and await suspends until the
    // response arrives.
    val r: WelnemexResponse = api.createPayee(userId.id, data.toNetwork()).await()
    return when (r.code) {
      // A 200 only counts as success if its body parses as NetworkPayee; a parse failure yields
      // GenericFailure rather than throwing.
      200 ->
        when (val body = Either.catch { r.body(NetworkPayee.serializer()) }) {
          is Either.Right -> CreatePayeeResponse.Success(body.value.toDomain())
          is Either.Left -> CreatePayeeResponse.GenericFailure
        }
      400 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> body.value.let {
          // For example, a 400 with type "InvalidRoutingNumber" becomes InvalidRoutingNumber
          // carrying the server message. "InvalidJsonBody" and any unknown type both become
          // BillPayError, so the message is still kept.
          when (it.type) {
            "InvalidPayeeType" -> CreatePayeeResponse.InvalidPayeeType(it.userFriendlyMessage)
            "InvalidRoutingNumber" -> CreatePayeeResponse.InvalidRoutingNumber(it.userFriendlyMessage)
            "InvalidAccountNumber" -> CreatePayeeResponse.InvalidAccountNumber(it.userFriendlyMessage)
            "InvalidAddAttemptForP2PSMSAbility" -> CreatePayeeResponse.InvalidAddAttemptForP2PSMSAbility(it.userFriendlyMessage)
            "InvalidSMSNotificationNumber" -> CreatePayeeResponse.InvalidSMSNotificationPhoneNumber(it.userFriendlyMessage)
            "InvalidJsonBody" -> CreatePayeeResponse.BillPayError(it.userFriendlyMessage)
            else -> CreatePayeeResponse.BillPayError(it.userFriendlyMessage)
          }
        }
        is Either.Left -> CreatePayeeResponse.GenericFailure
      }
      403 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> body.value.let {
          // Any readable 403 whose type is not exactly "NoAbility" is reported as
          // NotHighRiskAuthed, unlike editPayee, which needs the exact "NotHighRiskAuthorized"
          // type.
          if (it.type == "NoAbility") CreatePayeeResponse.ForbiddenNoAbility(it.userFriendlyMessage) else CreatePayeeResponse.NotHighRiskAuthed(it.userFriendlyMessage)
        }
        is Either.Left -> CreatePayeeResponse.GenericFailure
      }
      500 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> CreatePayeeResponse.BillPayError(body.value.userFriendlyMessage)
        is Either.Left -> CreatePayeeResponse.GenericFailure
      }
      else -> {
        // Only codes outside 200, 400, 403 and 500 reach the shared handler; the listed error
        // codes are handled here alone.
        defaultApiErrorHandler.handleResponse(r)
        CreatePayeeResponse.GenericFailure
      }
    }
  }

  /**
   * The list response arrives wrapped in an object under the "payees" key, so it is decoded
   * through this wrapper and then unwrapped.
   */
  @Serializable
  private data class NetworkPayees(val payees: List<NetworkPayee>)
  override suspend fun getPayees(
    userId: UserId,
  ): GetPayeesResponse {
    val r: WelnemexResponse = api.getPayees(userId.id).await()
    return when (r.code) {
      200 ->
        when (val body = Either.catch { r.body(NetworkPayees.serializer()) }) {
          is Either.Right -> GetPayeesResponse.Success(body.value.payees.map { it.toDomain() })
          is Either.Left -> GetPayeesResponse.GenericFailure(body.value.failureReason())
        }

      // 401 and 403 skip body decoding and build their reason from the raw response.
      401 -> GetPayeesResponse.Unauthorized(r.failureReason())
      403 -> GetPayeesResponse.ForbiddenNoAbility(r.failureReason())
      else -> {
        defaultApiErrorHandler.handleResponse(r)
        GetPayeesResponse.GenericFailure(r.failureReason())
      }
    }
  }

  override suspend fun editPayee(
    userId: UserId,
    payeeId: PayeeId,
    payee: PayeeEditData,
  ): EditPayeeResponse {
    val r: WelnemexResponse = api.editPayee(userId.id, payeeId.id, payee.toNetwork()).await()
    return when (r.code) {
      200 -> when (val body = Either.catch { r.body(NetworkPayee.serializer()) }) {
        is Either.Right -> EditPayeeResponse.Success(body.value.toDomain())
        is Either.Left -> EditPayeeResponse.GenericError
      }
      400 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> body.value.let {
          // Unlike createPayee, an unrecognized 400 type here falls back to GenericError and drops
          // the server message.
          when (it.type) {
            "InvalidPayeeType" -> EditPayeeResponse.InvalidPayeeTypeError(it.userFriendlyMessage)
            "InvalidRoutingNumber" -> EditPayeeResponse.InvalidRoutingNumberError(it.userFriendlyMessage)
            "InvalidAccountNumber" -> EditPayeeResponse.InvalidAccountNumberError(it.userFriendlyMessage)
            "InvalidSMSNotificationNumber" -> EditPayeeResponse.InvalidSMSNotificationNumberError(it.userFriendlyMessage)
            "InvalidJsonBody" -> EditPayeeResponse.InvalidJsonBodyError(it.userFriendlyMessage)
            "InvalidEditAttemptForP2PSMSAbility" -> EditPayeeResponse.InvalidEditAttemptForP2PSMSAbilityError(it.userFriendlyMessage)
            else -> EditPayeeResponse.GenericError
          }
        }
        is Either.Left -> EditPayeeResponse.GenericError
      }
      403 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> body.value.let {
          when (it.type) {
            "NoAbility" -> EditPayeeResponse.NoAbilityError(it.userFriendlyMessage)
            "NotHighRiskAuthorized" -> EditPayeeResponse.NotHighRiskAuthorizedError(it.userFriendlyMessage)
            else -> EditPayeeResponse.GenericError
          }
        }
        is Either.Left -> EditPayeeResponse.GenericError
      }
      // A 404 is reported without reading the body, so no server message reaches the caller.
      404 -> EditPayeeResponse.PayeeDoesNotExistError
      500 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> EditPayeeResponse.InternalError(body.value.userFriendlyMessage)
        is Either.Left -> EditPayeeResponse.GenericError
      }
      // A 501 also maps directly, with no body read.
      501 -> EditPayeeResponse.PayeeTypeNotSupported
      else -> {
        defaultApiErrorHandler.handleResponse(r)
        EditPayeeResponse.GenericError
      }
    }
  }

  override suspend fun deletePayee(
    userId: UserId,
    payeeId: PayeeId,
    deletePendingPayments: Boolean,
  ): DeletePayeeResponse {
    // The deletePendingPayments flag is passed straight through to the request.
    val r: WelnemexResponse = api.deletePayee(userId.id, payeeId.id, deletePendingPayments).await()
    return when (r.code) {
      // Success here is 204 rather than 200, and no body is expected or parsed.
      204 -> DeletePayeeResponse.Success
      404 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> DeletePayeeResponse.NotFoundError(body.value.userFriendlyMessage)
        is Either.Left -> DeletePayeeResponse.GenericError
      }
      403 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> body.value.let {
          when (it.type) {
            "SubscriberDoesNotExist" -> DeletePayeeResponse.SubscriberDoesNotExistError(it.userFriendlyMessage)
            "SubscriberNotActive" -> DeletePayeeResponse.SubscriberNotActiveError(it.userFriendlyMessage)
            "SubscriberLocked" -> DeletePayeeResponse.SubscriberLockedError(it.userFriendlyMessage)
            "NoAbility" -> DeletePayeeResponse.NoAbilityError(it.userFriendlyMessage)
            else -> DeletePayeeResponse.GenericError
          }
        }
        is Either.Left -> DeletePayeeResponse.GenericError
      }
      // A 409 maps to PaymentsPendingError without decoding the body.
      409 -> DeletePayeeResponse.PaymentsPendingError
      500 -> when (val body = Either.catch { r.body(NetworkBillPayError.serializer()) }) {
        is Either.Right -> DeletePayeeResponse.InternalError(body.value.userFriendlyMessage)
        is Either.Left -> DeletePayeeResponse.GenericError
      }
      else -> {
        defaultApiErrorHandler.handleResponse(r)
        DeletePayeeResponse.GenericError
      }
    }
  }

  override suspend fun billPayFetch(
    userId: UserId,
  ): BillPayFetchResponse {
    val r: WelnemexResponse = api.billPayFetch(userId.id).await()
    // Only an exact 200 is success; the response body is not read.
    return if (r.code == 200) {
      BillPayFetchResponse.Success
    } else {
      // Unlike the other methods, every non-200 code here goes to the shared handler, and a
      // failure reason is still returned to the caller.
      defaultApiErrorHandler.handleResponse(r)
      BillPayFetchResponse.Failure(r.failureReason())
    }
  }
}
