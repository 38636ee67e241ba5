/*
 * Changes which two-factor enrollment is the user's default. The new default is sent to the
 * network service first, and only when the server answers SUCCESS is the same enrollment ID, auth
 * method and delivery method written to the local enrollments repository. Every other outcome maps
 * to the matching Result and leaves local storage unchanged, so the repository never records a
 * default the server rejected.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.UpdateDefaultEnrollmentResult
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateDefaultEnrollmentUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    private val twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<UpdateDefaultEnrollmentUseCase.Params, UpdateDefaultEnrollmentUseCase.Result>(
    dispatcherProvider
) {
    enum class Result {
        SUCCESS,
        GENERIC_FAILURE,
        NEEDS_HIGH_RISK_AUTH,
        UNAUTHORIZED_USER
    }

    /**
     * The enrollment ID and delivery method may be null, and nulls are passed unchecked to both
     * the service and the repository.
     */
    data class Params(
        val defaultEnrollmentId: EnrollmentId?,
        val defaultAuthMethod: AuthMethod,
        val defaultDeliveryMethod: DeliveryMethod?
    )

    override suspend fun run(params: Params): Result {
        return when (twoFactorNetworkService.updateDefaultEnrollment(
            params.defaultEnrollmentId,
            params.defaultAuthMethod,
            params.defaultDeliveryMethod
        )) {
            UpdateDefaultEnrollmentResult.SUCCESS -> {
                // Keep the locally stored primary enrolled method in step with the new default.
                twoFactorEnrollmentsRepository.updatePrimaryEnrolledMethod(
                    params.defaultEnrollmentId,
                    params.defaultAuthMethod,
                    params.defaultDeliveryMethod
                )

                Result.SUCCESS
            }
            // Failure branches return at once without touching the repository, so any earlier
            // primary method stays stored.
            UpdateDefaultEnrollmentResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
            UpdateDefaultEnrollmentResult.NEEDS_HIGH_RISK_AUTH -> Result.NEEDS_HIGH_RISK_AUTH
            UpdateDefaultEnrollmentResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
        }
    }
}
