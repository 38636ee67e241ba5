/*
 * Sealed outcomes of verifying an enrollment code; each case is a stateless singleton, matchable
 * exhaustively with when.
 */
package com.welnemex.android.enrollment.usecase

sealed class VerifyEnrollmentCodeResult {

  object Success : VerifyEnrollmentCodeResult()

  object RequestFailure : VerifyEnrollmentCodeResult()

  object InvalidCode : VerifyEnrollmentCodeResult()

  object Unauthorized : VerifyEnrollmentCodeResult()

  object TooManyRequests : VerifyEnrollmentCodeResult()
}
