/*
 * Fetches the current user's messages from the server and stores them locally, reporting the
 * outcome as a Result. The user id read from userDao selects the request; a 200 body is stored,
 * 304 needs no write, and other codes go to the shared error handler.
 */
package com.welnemex.android.message.usecase

import arrow.core.Either
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.network.NetworkGetMessagesResponse
import com.welnemex.android.message.network.mappers.toDomain
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.failureReason

class SyncMessagesUseCase(
  private val api: MessageApi,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
  private val messageDataSource: MessageLocalDataSource,
  private val userDao: UserDao,
) {

  sealed class Result {
    object Success : Result()
    data class Failure(val failureReason: String) : Result()
  }

  suspend fun run(): Result {
    val currentUserWelnemexId = userDao.requireCurrentUserWelnemexId()
    val response = api.getMessages(currentUserWelnemexId).await()

    return when (response.code) {
      200 -> {
        // Parsing is wrapped so a deserialization exception becomes a Failure instead of escaping
        // run.
        Either.catch { response.body(NetworkGetMessagesResponse::class.java) }
          .fold(
            { Result.Failure(it.failureReason()) },
            {
              // Messages are stored only after the body parsed, so a bad body writes nothing
              // locally.
              messageDataSource.setMessages(it.messages.map { message -> message.toDomain() })
              Result.Success
            }
          )
      }
      // Not modified: local messages are already current
      304 -> {
        Result.Success
      }
      else -> {
        // Every code other than 200 or 304 reaches the shared handler before the Failure is
        // returned.
        defaultApiErrorHandler.handleResponse(response)
        Result.Failure(response.failureReason())
      }
    }
  }
}
