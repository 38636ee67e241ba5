/*
 * Runs a password change as a SingleUseCase, where run hands the params to
 * PasswordNetworkService.changePassword and returns its result unchanged.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.ChangePasswordResult
import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ChangePasswordUseCase(
    val service: PasswordNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<ChangePasswordUseCase.Params, ChangePasswordResult>(dispatcherProvider) {

    /**
     * Params lists the old password first, but changePassword takes the new one first, so run
     * swaps the order.
     */
    data class Params(val oldPassword: String, val newPassword: String)

    override suspend fun run(params: Params): ChangePasswordResult {
        return service.changePassword(params.newPassword, params.oldPassword)
    }
}
