package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.DeleteSymantecTokenResult
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Deletes a Symantec credential from the user's account and removes it from local storage.
 */
class TwoFactorDeleteSymantecCredentialUseCase internal constructor(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorDeleteSymantecCredentialUseCase.Params, TwoFactorDeleteSymantecCredentialUseCase.Result>(
    dispatcherProvider
) {
    /**
     * @param symantecCredentialId ID of the credential to delete.
     */
    data class Params(
        val symantecCredentialId: SymantecCredentialId
    )

    /**
     * SUCCESS - Successfully deleted credential
     * GENERIC_FAILURE - Indicates a backend error
     * NEEDS_HIGH_RISK - Trying to execute action during non-high-risk state
     * USER_NOT_ENROLLED - Could not find the credential associated with the id
     * DOS_ERROR - Currently unable to perform the request.  Try after some amount of time
     * UNAUTHORIZED_USER - MFA account does not have access to locked/deactivated member
     */
    enum class Result {
        SUCCESS,
        NEEDS_HIGH_RISK,
        USER_NOT_ENROLLED,
        DOS_ERROR,
        GENERIC_FAILURE,
        UNAUTHORIZED_USER
    }

    /**
     * Local removal runs only after the network call returns. If the call throws, the stored
     * credential is left untouched.
     */
    override suspend fun run(params: Params): Result =
        twoFactorNetworkService.deleteSymantecCredential(params.symantecCredentialId).also {
            // SUCCESS and USER_NOT_ENROLLED both mean the server no longer holds this credential,
            // so the local copy is dropped to stay in step. Every other result keeps it, so the
            // same id can be retried.
            when (it) {
                DeleteSymantecTokenResult.SUCCESS,
                DeleteSymantecTokenResult.USER_NOT_ENROLLED -> enrollmentsRepository.removeSymantecCredential(
                    params.symantecCredentialId
                )
                else -> {
                    // The credential stays stored locally
                }
            }
        }.let {
            // This mapping has no else branch, so a new DeleteSymantecTokenResult value will not
            // compile until it is mapped here. The local-removal step above uses else and would
            // silently keep the credential for that value.
            when (it) {
                DeleteSymantecTokenResult.SUCCESS -> Result.SUCCESS
                DeleteSymantecTokenResult.USER_NOT_ENROLLED -> Result.USER_NOT_ENROLLED
                DeleteSymantecTokenResult.NEEDS_HIGH_RISK -> Result.NEEDS_HIGH_RISK
                DeleteSymantecTokenResult.DOS_ERROR -> Result.DOS_ERROR
                DeleteSymantecTokenResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
                DeleteSymantecTokenResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
            }
        }
}
