/*
 * Turns a submitted two-factor answer into a sign-in outcome. run passes every Params field to
 * TwoFactorNetworkService.verifyViaAuthMethod and maps each VerifyAuthMethodResult to the Result
 * case of the same name. Only a full sign-in takes an extra step: its data goes to
 * SignInSuccessProcessor, and the Either it returns picks between Success and ExistingUserFound.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import arrow.core.Either
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.util.UUID

class SignInTwoFactorCodeVerificationUseCase(
  private val twoFactorNetworkService: TwoFactorNetworkService,
  val signInSuccessProcessor: SignInSuccessProcessor,
  dispatcherProvider: DispatcherProvider
) : SingleUseCase<SignInTwoFactorCodeVerificationUseCase.Params, SignInTwoFactorCodeVerificationUseCase.Result>(dispatcherProvider) {
  /**
   * Matches VerifyAuthMethodResult case for case, except that its three success kinds all become
   * Success and a Left from the success processor becomes ExistingUserFound.
   */
  sealed class Result {
    data class Success(val username: String?) : Result()
    data class ExistingUserFound(val localUserId: UUID) : Result()
    object GenericFailure : Result()
    object DoSError : Result()
    object IncorrectCode : Result()
    object NeedsHighRiskAuth : Result()
    object MustEnrollIn2FA : Result()
    object UnauthorizedUser : Result()
  }
  data class Params(
    val verifyAuthMethod: VerifyAuthMethod,
    val answer: String,
    val rememberDevice: Boolean?,
    val setAsDefaultAuthMethod: Boolean,
    val defaultDeliveryMethod: DeliveryMethod?
  )
  /**
   * The when is used as the return value, so it must cover every VerifyAuthMethodResult case, and
   * a new network case has to be mapped here.
   */
  override suspend fun run(params: Params): Result {
    return when (val result = twoFactorNetworkService.verifyViaAuthMethod(
      params.verifyAuthMethod,
      params.answer,
      params.rememberDevice,
      params.setAsDefaultAuthMethod,
      params.defaultDeliveryMethod)
    ){
      is VerifyAuthMethodResult.SuccessfulSignIn -> {
        // The processor runs only for a full sign-in, never for recovery or new enrollment.
        when (val processSuccessResult = signInSuccessProcessor.processSuccess(result.successfulSignIn)) {
          is Either.Right -> {
            Result.Success(result.successfulSignIn.user.username)
          }
          is Either.Left -> {
            // Left means the processor matched a user already stored locally, so that user's local
            // id is returned in place of a username.
            Result.ExistingUserFound(processSuccessResult.value.localId)
          }
        }
      }
      is VerifyAuthMethodResult.SuccessfulRecovery -> Result.Success(result.username)
      // A new enrollment carries no username, so Success holds null.
      VerifyAuthMethodResult.SuccessfulNewUserEnrollment -> Result.Success(null)
      VerifyAuthMethodResult.GenericFailure -> Result.GenericFailure
      VerifyAuthMethodResult.DoSError -> Result.DoSError
      VerifyAuthMethodResult.IncorrectCode -> Result.IncorrectCode
      VerifyAuthMethodResult.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
      VerifyAuthMethodResult.MustEnrollIn2FA -> Result.MustEnrollIn2FA
      VerifyAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
    }
  }
}
