/*
 * Posts a user activity request and waits for the response. Any status other than 204 goes to the
 * error handler, and the use case still returns Unit.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.UserActivityRequest
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class PostUserActivityUseCase(
  private val api: UserApi,
  private val errorHandler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<UserActivityRequest, Unit>(dispatchers) {
  override suspend fun run(params: UserActivityRequest) {
    api.postUserActivity(params).await().apply {
      // Only 204 is a success, so a 200 reply would also reach the error handler.
      if (code != 204) {
        errorHandler.handleResponse(this)
      }
    }
  }
}
