/*
 * Lists the possible outcomes of an enrollment user lookup as a sealed hierarchy, so a when over
 * it can be exhaustive.
 */
package com.welnemex.android.enrollment.usecase

sealed class UserLookupResult {

  object MustVerifyOOB : UserLookupResult()

  object MustEnrollInTwoFA: UserLookupResult()

  object Failure : UserLookupResult()

  object UserAlreadyEnrolled : UserLookupResult()

  object NoUserFound : UserLookupResult()

  object MismatchPhoneNumber : UserLookupResult()

  object TooManyAttempts : UserLookupResult()

  object MemoMode : UserLookupResult()

  data class AuthyError(val messages: List<String>) : UserLookupResult()

  object UnknownAge : UserLookupResult()

  /**
   * Only this case and AuthyError carry data; the rest are singletons.
   */
  data class AgeRestriction(val minimumAge: Int) : UserLookupResult()
}
