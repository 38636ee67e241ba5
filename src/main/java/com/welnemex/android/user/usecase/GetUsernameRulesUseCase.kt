/*
 * Fetches the username rules from the network service and passes its Either through unchanged: a
 * Failure on the left or the plain rule strings on the right.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either

import com.welnemex.android.user.network.Failure
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetUsernameRulesUseCase(
    val service: UsernameNetworkService,
    val dispatchers: DispatcherProvider
) : SingleUseCase<Unit, Either<Failure, List<String>>>(dispatchers) {
  override suspend fun run(params: Unit): Either<Failure, List<String>> {
    return service.getUsernameRules()
  }
}
