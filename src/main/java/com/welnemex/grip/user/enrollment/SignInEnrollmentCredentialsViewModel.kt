package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Supports enrollment credential collection.
 */
interface SignInEnrollmentCredentialsViewModel {
  /**
   * Gets the view state of the view model.
   */
  val viewState: NonNullMutableLiveData<out SignInEnrollmentCredentialsViewState>

  /**
   * Called when the username field is updated.
   *
   * @param username The new username.
   */
  fun onEnrollmentCredentialsUsernameUpdated(
    username: String,
  )

  /**
   * Called when the password field is updated.
   *
   * @param password The new password.
   */
  fun onEnrollmentCredentialsPasswordUpdated(
    password: String,
  )

  /**
   * Called when the next button is clicked.
   */
  fun onEnrollmentCredentialsNextClicked()

  /**
   * Called when the error has been acknowledged.
   */
  fun onEnrollmentCredentialsErrorAcknowledged()

  /**
   * Called when the username rules clickable label is toggled.
   */
  fun onEnrollmentCredentialsUsernameRulesToggled()

  /**
   * Called when the password rules clickable label is toggled.
   */
  fun onEnrollmentCredentialsPasswordRulesToggled()
}
