/*
 * Turns payment-related HTTP calls into use-case result types. Each of the four service methods
 * builds a relative path from Endpoints, sends one request, and then switches on the numeric
 * status code. JSON bodies are read as text, parsed with the shared Json instance and decoded
 * inside Either.catch, so a read, parse or decode exception becomes a Left that is logged and
 * mapped to the method's Error variant. Status codes without their own branch go to
 * defaultApiErrorHandler and then return Error. The class keeps no mutable state, so calls are
 * independent and can run in any order.
 */
package com.welnemex.android.payment.network

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.network.mappers.toNetwork
import com.welnemex.android.payment.usecase.CreatePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsResult
import com.welnemex.android.payment.usecase.UpdatePaymentResult
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safePost
import unnamed.safePut
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implements PaymentNetworkService over a Ktor client. The handler is used only for status codes
 * that no method handles itself.
 */
internal class KtorPaymentNetworkService(
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PaymentNetworkService {
  /**
   * Relative paths only. getAvailableDeliveryOptions prepends ApiServiceVariables.welnemexUrl itself,
   * and the other calls hand these paths straight to the safe* helpers.
   */
  object Endpoints {
    /**
     * Example: user id a and payee id b give "v0/users/a/payees/b/availableDeliveryOptions".
     */
    fun getAvailableDeliveryOptions(userId: UserId, payeeId: PayeeId) =
      "v0/users/${userId.id}/payees/${payeeId.id}/availableDeliveryOptions"
    /**
     * This path uses the singular "payment", while update and delete use "payments".
     */
    fun postCreatePayment(userId: UserId) =
      "v0/users/${userId.id}/payment"
    /**
     * Builds the same string as deletePayment; only the HTTP verb separates update from delete.
     */
    fun putPaymentUpdate(userId: UserId, paymentId: PaymentId) =
      "v0/users/${userId.id}/payments/${paymentId.id}"
    fun deletePayment(userId: UserId, paymentId: PaymentId) =
      "v0/users/${userId.id}/payments/${paymentId.id}"
  }

  /**
   * This is the only method that calls client.get directly and catches its own exceptions. The
   * other three go through the safe* extension helpers instead.
   */
  override suspend fun getAvailableDeliveryOptions(
    userId: UserId,
    payeeId: PayeeId,
  ): GetAvailableDeliveryOptionsResult {
    val endpoint = Endpoints.getAvailableDeliveryOptions(userId, payeeId)
    // The endpoint has no leading slash and is appended as-is, so the full URL is well formed only
    // when welnemexUrl ends with a slash.
    val welnemexUrl = ApiServiceVariables.welnemexUrl
    // A failed request is turned into a synthetic failure response
    val response: HttpResponse = try {
      client.get<HttpResponse>(welnemexUrl + endpoint)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      NetworkFailureHttpResponse(e)
    }
    // A response built from a caught exception goes through this same switch, under whatever
    // status that type reports.
    return when (response.status.value) {
      200 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkAvailableDeliveryOptions.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { GetAvailableDeliveryOptionsResult.Error },
          ifRight = { result ->
            result.toDomain().let(GetAvailableDeliveryOptionsResult::Success)
          },
        )
      // Both 403 and 500 decode a NetworkBillPayError and surface only its userFriendlyMessage.
      // Its type field is not inspected here, unlike in the other methods.
      403 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { GetAvailableDeliveryOptionsResult.Error },
          ifRight = { result ->
            GetAvailableDeliveryOptionsResult.BillPayError(result.userFriendlyMessage)
          },
        )
      500 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { GetAvailableDeliveryOptionsResult.Error },
          ifRight = { result ->
            GetAvailableDeliveryOptionsResult.BillPayError(result.userFriendlyMessage)
          },
        )

      else -> {
        // The handler runs for its side effects only; the result is Error whatever it does.
        defaultApiErrorHandler.handleHttpResponse(response)
        GetAvailableDeliveryOptionsResult.Error
      }
    }
  }

  /**
   * Unlike getAvailableDeliveryOptions, this method has no try/catch of its own. The
   * PaymentUpdates are converted with toNetwork and encoded with the NetworkPaymentUpdatesRequest
   * serializer.
   */
  override suspend fun createPayment(
    userId: UserId,
    paymentUpdates: PaymentUpdates,
  ): CreatePaymentResult {
    val response = client.safePost(
      Endpoints.postCreatePayment(userId),
      paymentUpdates.toNetwork(),
      NetworkPaymentUpdatesRequest.serializer(),
    )
    return when (response.status.value) {
      200 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkPayment.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { CreatePaymentResult.Error },
          ifRight = { result ->
            result.toDomain().let(CreatePaymentResult::Success)
          },
        )
      // Matching on type is an exact, case-sensitive string comparison. Example: a body with type
      // "InvalidAmount" yields InvalidAmount carrying its userFriendlyMessage. "UpdateAddress"
      // discards the message, and any other type falls back to BillPayError.
      400 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { CreatePaymentResult.Error },
          ifRight = { result ->
            when (result.type) {
              "InvalidSchedule" -> result.userFriendlyMessage
                .let(CreatePaymentResult::InvalidSchedule)
              "InvalidAmount" -> result.userFriendlyMessage
                .let(CreatePaymentResult::InvalidAmount)
              "UpdateAddress" -> CreatePaymentResult.MustUpdateAddress
              else -> CreatePaymentResult.BillPayError(result.userFriendlyMessage)
            }
          },
        )

      // Only a type of "SubscriberLocked" gets its own result. Any other 403 body becomes
      // BillPayError.
      403 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { CreatePaymentResult.Error },
          ifRight = { result ->
            when (result.type) {
              "SubscriberLocked" -> result.userFriendlyMessage
                .let(CreatePaymentResult::SubscriberLocked)
              else -> CreatePaymentResult.BillPayError(result.userFriendlyMessage)
            }
          },
        )
      // A conflict is reported without reading the body, so its content never affects the result.
      409 -> CreatePaymentResult.DuplicatePayment
      // A 500 response always becomes BillPayError when the body decodes, whatever its type.
      500 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { CreatePaymentResult.Error },
          ifRight = { result ->
            CreatePaymentResult.BillPayError(result.userFriendlyMessage)
          },
        )

      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        CreatePaymentResult.Error
      }
    }
  }

  /**
   * Follows createPayment branch for branch, except that there is no 409 case. A conflict here
   * therefore reaches the default handler and returns Error.
   */
  override suspend fun updatePayment(
    userId: UserId,
    paymentId: PaymentId,
    paymentUpdates: PaymentUpdates,
  ): UpdatePaymentResult {
    val response = client.safePut(
      Endpoints.putPaymentUpdate(userId, paymentId),
      paymentUpdates.toNetwork(),
      NetworkPaymentUpdatesRequest.serializer(),
    )
    return when (response.status.value) {
      200 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkPayment.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { UpdatePaymentResult.Error },
          ifRight = { result ->
            result.toDomain().let(UpdatePaymentResult::Success)
          },
        )
      // The type mapping is the same as in createPayment's 400 branch. A change to either one must
      // be made in both to keep them in step.
      400 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { UpdatePaymentResult.Error },
          ifRight = { result ->
            when (result.type) {
              "InvalidSchedule" -> result.userFriendlyMessage
                .let(UpdatePaymentResult::InvalidSchedule)
              "InvalidAmount" -> result.userFriendlyMessage
                .let(UpdatePaymentResult::InvalidAmount)
              "UpdateAddress" -> UpdatePaymentResult.MustUpdateAddress
              else -> UpdatePaymentResult.BillPayError(result.userFriendlyMessage)
            }
          },
        )

      // "SubscriberLocked" gets its own result; any other type becomes BillPayError.
      403 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { UpdatePaymentResult.Error },
          ifRight = { result ->
            when (result.type) {
              "SubscriberLocked" -> result.userFriendlyMessage
                .let(UpdatePaymentResult::SubscriberLocked)

              else -> UpdatePaymentResult.BillPayError(result.userFriendlyMessage)
            }
          },
        )

      // When the body cannot be decoded, the result is Error, not BillPayError.
      500 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { UpdatePaymentResult.Error },
          ifRight = { result ->
            UpdatePaymentResult.BillPayError(result.userFriendlyMessage)
          },
        )

      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        UpdatePaymentResult.Error
      }
    }
  }

  /**
   * Sends no request body and reads none on success.
   */
  override suspend fun deletePayment(userId: UserId, paymentId: PaymentId): DeletePaymentResult {
    val response = client.safeDelete(Endpoints.deletePayment(userId, paymentId))
    return when (response.status.value) {
      // Only 204 counts as success. A 200 falls through to the default handler and returns Error.
      204 -> DeletePaymentResult.Success
      // This is the same SubscriberLocked split as in create and update, mapped onto the
      // DeletePaymentResult variants.
      403 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { DeletePaymentResult.Error },
          ifRight = { result ->
            when (result.type) {
              "SubscriberLocked" -> result.userFriendlyMessage
                .let(DeletePaymentResult::SubscriberLocked)

              else -> DeletePaymentResult.BillPayError(result.userFriendlyMessage)
            }
          },
        )

      // The error body's type is ignored here; only userFriendlyMessage is carried into
      // BillPayError.
      500 -> WelnemexJsonBuilder.sharedJson.let { json ->
        Either.catch {
          json.decodeFromJsonElement(
            NetworkBillPayError.serializer(),
            json.parseToJsonElement(response.readText()),
          )
        }
      }
        .also { it.logDeserializationErrorIfAny() }
        .fold(
          ifLeft = { DeletePaymentResult.Error },
          ifRight = { result ->
            DeletePaymentResult.BillPayError(result.userFriendlyMessage)
          },
        )

      else -> {
        // This also covers 400 and 409, because deletePayment has no branch for either code.
        defaultApiErrorHandler.handleHttpResponse(response)
        DeletePaymentResult.Error
      }
    }
  }
}
