/*
 * Closed set of outcomes from verifying an auth method, so exhaustive when-expressions over it
 * need no else branch.
 */
package com.welnemex.android.multiauth.twofactor.model

import com.welnemex.android.signin.model.SuccessfulSignInResult

sealed class VerifyAuthMethodResult {
  data class SuccessfulSignIn(val successfulSignIn: SuccessfulSignInResult) :
    VerifyAuthMethodResult()

  data class SuccessfulRecovery(val username: String) : VerifyAuthMethodResult()

  /**
   * Outcomes that carry data are data classes; the rest are singleton objects compared by
   * identity.
   */
  object SuccessfulNewUserEnrollment : VerifyAuthMethodResult()
  object MustEnrollIn2FA : VerifyAuthMethodResult()
  object UnauthorizedUser : VerifyAuthMethodResult()
  object DoSError : VerifyAuthMethodResult()
  object IncorrectCode : VerifyAuthMethodResult()
  object NeedsHighRiskAuth : VerifyAuthMethodResult()
  object GenericFailure : VerifyAuthMethodResult()
}
