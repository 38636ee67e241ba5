/*
 * Talks to the server about the current user's username: it checks a candidate name, fetches the
 * naming rules and changes the name. Each call builds its path from the current user's id read
 * through the DAO, sends the request and maps the HTTP status to a result type. Statuses a call
 * does not expect go to the shared error handler and become a generic error. Response bodies are
 * decoded by fromResponse at the bottom, which returns an Either, so a bad body folds into an
 * error result instead of throwing.
 */
package com.welnemex.android.user

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.Failure
import com.welnemex.android.user.network.UsernameBody
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.filter
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import unnamed.NetworkFailureHttpResponse
import unnamed.isEmpty
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut
import kotlin.coroutines.cancellation.CancellationException

class KtorUsernameNetworkService(
  private val userDao: UserDao,
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : UsernameNetworkService {

  /**
   * These paths hold no host; getUsernameRules prepends ApiServiceVariables.welnemexUrl itself,
   * while the two PUT calls hand their paths to safePut as they are.
   */
  object Endpoints {
    fun validateUsername(userId: String) = "users/$userId/username/validate"
    fun getUsernameRules(userId: String) = "users/$userId/username/rules"
    fun changeUsername(userId: String) = "users/$userId/username"
  }

  override suspend fun validateUsername(username: String): ValidateUsernameResult {
    val response =
      client.safePut(
        Endpoints.validateUsername(userId = userDao.requireCurrentUserWelnemexId()),
        UsernameBody(username),
        UsernameBody.serializer(),
      )
    return when (response.status.value) {
      204 -> ValidateUsernameResult.UsernameValid
      // Only a body that decodes and whose type is "ViolatesRules" gives UsernameInvalid with its
      // rules; a body that fails to decode folds to Error.
      400 ->
        UsernameInvalidResponse.serializer()
          .fromResponse(response)
          .filter { it.type == "ViolatesRules" }
          .fold(
            ifLeft = { ValidateUsernameResult.Error },
            ifRight = { ValidateUsernameResult.UsernameInvalid(it.violatedRules) },
          )
      // A 501 gets its own result and, unlike the else branch, is not passed to the error handler.
      501 -> ValidateUsernameResult.ValidationNotAvailable
      else -> {
        // Unexpected statuses reach the shared handler first, then still return the generic Error.
        defaultApiErrorHandler.handleHttpResponse(response)
        ValidateUsernameResult.Error
      }
    }
  }

  override suspend fun getUsernameRules(): Either<Failure, List<String>> {
    val path = Endpoints.getUsernameRules(userId = userDao.requireCurrentUserWelnemexId())
    val welnemexUrl = ApiServiceVariables.welnemexUrl
    // Request failures are turned into a failure response instead of being thrown
    val response: HttpResponse =
      try {
        client.get<HttpResponse>(welnemexUrl + path)
      } catch (e: CancellationException) {
        // Cancellation is rethrown before the broad catch below; otherwise a cancelled coroutine
        // would carry on with a failure response instead of stopping.
        throw e
      } catch (e: Exception) {
        NetworkFailureHttpResponse(e)
      }
    return when (response.status.value) {
      // A decoding error becomes a plain Failure, so the throwable is only seen in the log written
      // by fromResponse.
      200 ->
        GetUsernameRulesResponse.serializer()
          .fromResponse(response)
          .map { it.rules }
          .mapLeft { Failure }
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        Failure.left()
      }
    }
  }

  override suspend fun changeUsername(newUsername: String): ChangeUsernameResult {
    val response =
      client.safePut(
        Endpoints.changeUsername(userId = userDao.requireCurrentUserWelnemexId()),
        UsernameBody(newUsername),
        UsernameBody.serializer(),
      )
    return when (response.status.value) {
      204 -> ChangeUsernameResult.Success
      // A 401 maps straight to NeedsHighRiskAuth and is not passed to the error handler.
      401 -> ChangeUsernameResult.NeedsHighRiskAuth
      503 ->
        when {
          // An empty body is checked first, so no decoding is tried on it; a body that does decode
          // gives InMemoMode only when its type is exactly "memoMode", and any other type, for
          // example "maintenance", gives Error.
          response.isEmpty() -> ChangeUsernameResult.Error
          else ->
            ServiceUnavailableResponse.serializer()
              .fromResponse(response)
              .fold(
                ifLeft = { ChangeUsernameResult.Error },
                ifRight = {
                  if (it.type == "memoMode") ChangeUsernameResult.InMemoMode
                  else ChangeUsernameResult.Error
                },
              )
        }
      // Same rule as the 400 case in validateUsername: a type other than "ViolatesRules", or a
      // body that fails to decode, gives Error.
      400 ->
        UsernameInvalidResponse.serializer()
          .fromResponse(response)
          .filter { it.type == "ViolatesRules" }
          .fold(
            ifLeft = { ChangeUsernameResult.Error },
            ifRight = { ChangeUsernameResult.UsernameInvalid(it.violatedRules) },
          )
      else -> {
        defaultApiErrorHandler.handleHttpResponse(response)
        ChangeUsernameResult.Error
      }
    }
  }
}

// Decodes the response body with the shared Json instance and logs any decoding error
private suspend fun <T> KSerializer<T>.fromResponse(response: HttpResponse): Either<Throwable, T> {
  val json = WelnemexJsonBuilder.sharedJson
  val result =
    Either.catch { json.decodeFromJsonElement(this, json.parseToJsonElement(response.readText())) }
  // Logging here means every caller's decoding errors are recorded, even where the caller drops
  // the throwable.
  result.logDeserializationErrorIfAny()
  return result
}
