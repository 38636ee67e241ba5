/*
 * Forwards the requested username unchanged to the username network service and returns its
 * ChangeUsernameResult as is, with no local update; the dispatchers go to the base class.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ChangeUsernameUseCase(
    val service: UsernameNetworkService,
    val dispatchers: DispatcherProvider
) : SingleUseCase<String, ChangeUsernameResult>(dispatchers) {
  override suspend fun run(params: String): ChangeUsernameResult {
    return service.changeUsername(params)
  }
}
