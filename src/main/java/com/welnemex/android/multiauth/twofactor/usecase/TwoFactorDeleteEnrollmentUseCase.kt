/*
 * Deletes a two-factor enrollment on the server and keeps the local enrollment store in step with
 * it. run sends the auth method and the optional enrollment id to deleteEnrollment, then maps each
 * DeleteAuthMethodResult to the Result constant of the same name. It removes the local record only
 * when the server reports success or that the user is not enrolled.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorDeleteEnrollmentUseCase(
  private val twoFactorNetworkService: TwoFactorNetworkService,
  private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
  dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorDeleteEnrollmentUseCase.Params, TwoFactorDeleteEnrollmentUseCase.Result>(dispatcherProvider) {

  enum class Result {
    SUCCESS, NEEDS_HIGH_RISK, USER_NOT_ENROLLED, DOS_ERROR, GENERIC_FAILURE, UNAUTHORIZED_USER
  }
  /**
   * enrollmentId may be null and goes to the server unchanged, while twoFactorEnrolledMethod is
   * used only to find the local record to remove.
   */
  data class Params(val authMethod: AuthMethod, val enrollmentId: EnrollmentId?, val twoFactorEnrolledMethod: TwoFactorEnrolledMethod)
  override suspend fun run(params: Params): Result {
    return when (twoFactorNetworkService.deleteEnrollment(params.authMethod, params.enrollmentId)) {
      DeleteAuthMethodResult.SUCCESS -> {
        enrollmentsRepository.removeEnrolledMethod(params.twoFactorEnrolledMethod)
        Result.SUCCESS
      }
      DeleteAuthMethodResult.NEEDS_HIGH_RISK -> Result.NEEDS_HIGH_RISK
      // If the server says the user is not enrolled, the local record is stale and is removed as
      // well, but the caller still gets USER_NOT_ENROLLED rather than SUCCESS.
      DeleteAuthMethodResult.USER_NOT_ENROLLED -> {
        enrollmentsRepository.removeEnrolledMethod(params.twoFactorEnrolledMethod)
        Result.USER_NOT_ENROLLED
      }
      DeleteAuthMethodResult.GENERIC_FAILURE -> Result.GENERIC_FAILURE
      DeleteAuthMethodResult.DOS_ERROR -> Result.DOS_ERROR
      DeleteAuthMethodResult.UNAUTHORIZED_USER -> Result.UNAUTHORIZED_USER
    }
  }
}
