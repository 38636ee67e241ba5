/*
 * Asks the network service to send a two-factor challenge using the chosen auth method, and turns
 * the service's outcome into this use case's own enum. It holds no state; each call hands its
 * Params straight to the service and maps the single value that comes back.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethodResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SendTwoFactorAuthMethodUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<SendTwoFactorAuthMethodUseCase.Params, SendTwoFactorAuthMethodUseCase.Result>(dispatcherProvider) {

    /**
     * enrollmentId and deliveryMethod may be null and are forwarded unchanged; what null means is
     * left to the network service.
     */
    data class Params(
        val sendAuthMethod: SendAuthMethod,
        val enrollmentId: String?,
        val deliveryMethod: DeliveryMethod?,
    )

    /**
     * Has the same four outcomes as SendAuthMethodResult, matched by name.
     */
    enum class Result {
        SUCCESS,
        DOS_ERROR,
        UNAUTHORIZED_USER,
        GENERIC_FAILURE
    }

    override suspend fun run(params: Params): Result {
        return when (
            twoFactorNetworkService.sendViaAuthMethod(
                params.sendAuthMethod,
                params.enrollmentId,
                params.deliveryMethod
            )
        ) {
            // The when has no else branch, so a new service outcome must be mapped here before the
            // code compiles.
            SendAuthMethodResult.SUCCESS -> Result.SUCCESS
            SendAuthMethodResult.DOS_ERROR -> Result.DOS_ERROR
            SendAuthMethodResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
            SendAuthMethodResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
        }
    }
}
