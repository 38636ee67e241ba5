/*
 * Wraps the password-rules request from PasswordNetworkService as a SingleUseCase that takes no
 * input.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetPasswordRulesUseCase(
  val service: PasswordNetworkService,
  dispatcherProvider: DispatcherProvider
) : SingleUseCase<Unit, GetPasswordRulesResult>(dispatcherProvider) {

  /**
   * The Unit params carry nothing, and the service call's result is returned unchanged.
   */
  override suspend fun run(params: Unit): GetPasswordRulesResult {
    return service.getPasswordRules()
  }
}
