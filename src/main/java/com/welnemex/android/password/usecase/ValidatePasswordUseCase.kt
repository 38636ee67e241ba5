/*
 * Wraps password validation from PasswordNetworkService as a SingleUseCase whose input is the
 * password String.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ValidatePasswordUseCase(
  val service: PasswordNetworkService,
  dispatcherProvider: DispatcherProvider
) : SingleUseCase<String, ValidatePasswordResult>(dispatcherProvider) {

  /**
   * params is the password itself, forwarded as is, and the service's result is returned
   * unchanged.
   */
  override suspend fun run(params: String): ValidatePasswordResult {
    return service.validatePassword(params)
  }
}
