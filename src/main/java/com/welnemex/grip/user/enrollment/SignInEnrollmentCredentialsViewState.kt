package com.welnemex.grip.user.enrollment

/**
 * View state to support enrollment credential collection.
 */
interface SignInEnrollmentCredentialsViewState {
  /**
   * The view state to support enrollment credentials collection.
   */
  val enrollmentCredentialsState: SignInEnrollmentCredentialsModelState
}
