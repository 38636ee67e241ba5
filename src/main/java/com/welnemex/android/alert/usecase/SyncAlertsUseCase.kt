/*
 * Fetches the current user's alerts from the API and, on HTTP 200, parses the body and hands the
 * mapped domain list to the local data source. The status code picks the path: 200 parses and
 * stores, 304 changes nothing, and any other code goes to the shared error handler first. Parse
 * errors come back as a Failure with a reason string, while 200 and 304 both count as Success.
 */
package com.welnemex.android.alert.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.network.NetworkGetAlertsResponse
import com.welnemex.android.alert.network.mappers.toDomain
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.failureReason
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_OK

class SyncAlertsUseCase(
  private val api: AlertApi,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
  private val alertLocalDataSource: AlertLocalDataSource,
  private val userDao: UserDao,
) {
  sealed class Result {
    object Success : Result()

    data class Failure(val failureReason: String) : Result()
  }

  suspend fun run(): Result {
    val userId = userDao.requireCurrentUserWelnemexId()
    val response: WelnemexResponse = api.getAlerts(userId).await()
    when (response.code) {
      HTTP_OK -> {
        // parse
        val parsed: Either<Throwable, NetworkGetAlertsResponse> =
          try {
            response.body(NetworkGetAlertsResponse::class.java).right()
          } catch (e: Throwable) {
            // nonFatalOrThrow rethrows fatal errors, so only non-fatal parse failures become a
            // Failure result.
            e.nonFatalOrThrow().left()
          }
        parsed.fold(
          ifLeft = { throwable -> return Result.Failure(throwable.failureReason()) },
          ifRight = { networkAlertsResponse ->
            val alerts = networkAlertsResponse.alerts.map { it.toDomain() }
            alertLocalDataSource.setAlerts(alerts)
            return Result.Success
          },
        )
      }
      // A 304 means the server has nothing new to send, so the stored alerts are left as they are.
      HTTP_NOT_MODIFIED -> {
        // no changes
        return Result.Success
      }
      else -> {
        defaultApiErrorHandler.handleResponse(response)
        return Result.Failure(response.failureReason())
      }
    }
  }
}
