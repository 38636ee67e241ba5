package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider

/**
 * View state to support sign-in enrollment credentials.
 *
 * @property showingProgress Indicates if the progress indicator should be visible.
 * @property error The [StringProvider] for user failures without recommended action.
 * @property username The username field.
 * @property password The password field.
 * @property usernameRules The rules related to the username field.
 * @property passwordRules The rules related to the password field.
 * @property isShowingUsernameRules Indicates if the username rules should be visible.
 * @property isShowingPasswordRules Indicates if the password rules should be visible.
 * @property usernameViolations The error messages for [username].
 * @property passwordViolations The error messages for [password].
 * @property isSubmitting Indicates if the primary action is in progress.
 * @property isValidating Indicates if the [username] and [password] are validating.
 * @property nextEnabled Indicates if [username] and [password] are valid.
 */
data class SignInEnrollmentCredentialsModelState(
    val showingProgress: Boolean,
    val error: StringProvider?,
    val username: String,
    val password: String,
    val usernameRules: List<String>,
    val passwordRules: List<String>,
    val isShowingUsernameRules: Boolean,
    val isShowingPasswordRules: Boolean,
    val usernameViolations: List<String>,
    val passwordViolations: List<String>,
    val isSubmitting: Boolean,
    val canValidateUsernamePassword: Boolean,
    val isValidating: Boolean,
) {
  /**
   * Computed on every read rather than stored. It is false while progress shows or a submit is in
   * flight, so the next action cannot start twice.
   */
  val nextEnabled: Boolean
    get() = areAllFieldsPopulated() && !hasValidationErrors() && !showingProgress && !isSubmitting

  /**
   * Determines if the username rules button should be shown based on existence of [usernameRules].
   *
   * @return True if [usernameRules] is not empty.
   */
  val isShowingUsernameRulesButton: Boolean
    get() = usernameRules.isNotEmpty()

  /**
   * Determines if the password rules button should be shown based on existence of [passwordRules].
   *
   * @return True if [passwordRules] is not empty.
   */
  val isShowingPasswordRulesButton: Boolean
    get() = passwordRules.isNotEmpty()

  /**
   * Validates all username and password fields are populated.
   *
   * @return True if all fields have valid values.
   */
  private fun areAllFieldsPopulated(): Boolean {
    // isNotBlank treats whitespace-only input as empty, so "   " keeps next disabled.
    return username.isNotBlank() && password.isNotBlank()
  }

  /**
   * Determines if [username] or [password] has validation errors.
   *
   * @return True if [username] or [password] has validation errors.
   */
  private fun hasValidationErrors(): Boolean {
    // A single message in either list disables next. Empty lists mean no known violations.
    return usernameViolations.isNotEmpty() || passwordViolations.isNotEmpty()
  }
}
