package com.welnemex.grip.user.enrollment

/**
 * View state to support user lookup.
 */
interface SignInUserLookupViewState {
  /**
   * The view state to support user lookup functionalities.
   */
  val userLookupState: SignInUserLookupModelState
}
