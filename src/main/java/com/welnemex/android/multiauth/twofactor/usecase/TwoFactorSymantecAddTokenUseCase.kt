/*
 * Registers a Symantec credential as an additional token by sending its credential ID to the
 * two-factor network service and turning the service's outcome into this use case's own Result
 * enum. Callers pass Params, the dispatcher provider goes to the SingleUseCase base class, and run
 * makes one network call without touching any local state.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecAddTokenResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorSymantecAddTokenUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorSymantecAddTokenUseCase.Params, TwoFactorSymantecAddTokenUseCase.Result>(
    dispatcherProvider
) {
    data class Params(val credentialId: String)

    /**
     * Mirrors SymantecAddTokenResult constant for constant, so callers see only this enum and not
     * the network model type.
     */
    enum class Result {
        SUCCESS,
        GENERIC_FAILURE,
        USER_NOT_ENROLLED,
        NEEDS_HIGH_RISK,
        CREDENTIAL_ID_INVALID,
        CREDENTIAL_ID_ALREADY_USED,
        TOO_MANY_CREDENTIALS,
        CREDENTIAL_ALREADY_USED_FOR_THIS_USER,
        DOS_ERROR,
        UNAUTHORIZED_USER
    }

    override suspend fun run(params: Params): Result {
        // The when is an expression with no else branch, so the compiler needs a case for each
        // SymantecAddTokenResult value; a constant added there will not compile until it is mapped
        // here.
        return when (twoFactorNetworkService.addSymantecToken(params.credentialId)) {
            SymantecAddTokenResult.SUCCESS -> Result.SUCCESS
            SymantecAddTokenResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
            SymantecAddTokenResult.USER_NOT_ENROLLED -> Result.USER_NOT_ENROLLED
            SymantecAddTokenResult.NEEDS_HIGH_RISK -> Result.NEEDS_HIGH_RISK
            SymantecAddTokenResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
            SymantecAddTokenResult.CREDENTIAL_ID_INVALID -> Result.CREDENTIAL_ID_INVALID
            SymantecAddTokenResult.CREDENTIAL_ID_ALREADY_USED -> Result.CREDENTIAL_ID_ALREADY_USED
            SymantecAddTokenResult.TOO_MANY_CREDENTIALS -> Result.TOO_MANY_CREDENTIALS
            SymantecAddTokenResult.CREDENTIAL_ALREADY_USED_FOR_THIS_USER -> Result.CREDENTIAL_ALREADY_USED_FOR_THIS_USER
            SymantecAddTokenResult.DOS_ERROR -> Result.DOS_ERROR
        }
    }
}
