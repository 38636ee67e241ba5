/*
 * Fetches the activity list for the stored user id from the activity service and returns the
 * service's own result type.
 */
package com.welnemex.zelle.core.activity.domain

import arrow.core.nonFatalOrThrow

import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage

class GetActivityUseCase(
  private val service: ZelleActivityService,
  private val userIdStorage: UserIdStorage,
) : SuspendUseCase<Unit, GetActivityResult> {

  override suspend fun run(params: Unit): GetActivityResult {
    return try {
      service.getActivity(userIdStorage.getUserId())
    } catch (e: Throwable) {
      // Fatal throwables are rethrown; any other failure, from the storage or the service, is
      // reported as GetActivityResult.Error.
      e.nonFatalOrThrow()
      GetActivityResult.Error
    }
  }
}
