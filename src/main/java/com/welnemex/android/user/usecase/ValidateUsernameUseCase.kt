/*
 * Checks a username by handing the string to the network service and returning its
 * ValidateUsernameResult, with the dispatcher provider passed on to the SingleUseCase base.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ValidateUsernameUseCase(
    val service: UsernameNetworkService,
    val dispatchers: DispatcherProvider
) : SingleUseCase<String, ValidateUsernameResult>(dispatchers) {

    /**
     * The params string goes to the service unchanged, with no trimming or checks here.
     */
    override suspend fun run(params: String): ValidateUsernameResult = service.validateUsername(params)
}
