package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.containsOnlyDigits

/**
 * View state to support user lookup.
 *
 * @property showingProgress Indicates if the progress indicator should be visible.
 * @property bannerError The [StringProvider] for user failures without recommended action.
 * @property dialogError The [ConfirmationDialogViewState] for user failures that require recommended
 *   action.
 * @property dialogType The type of error dialog.
 * @property identifier The social security number field.
 * @property accountNumber The account number field.
 * @property email The email field.
 * @property phone Partial US phone number field.
 * @property userLookupNextEnabled True if next is enabled, false otherwise.
 * @property formattedPhoneNumber The formatted phone number, displayed in the text field.
 * @property sanitizedPhoneNumber The 10 digit phone number, used in calculating [userLookupNextEnabled].
 */
data class SignInUserLookupModelState(
    val showingProgress: Boolean,
    val bannerError: StringProvider?,
    val dialogError: ConfirmationDialogViewState?,
    val dialogType: UserLookupDialogType,
    val identifier: String,
    val accountNumber: String,
    val email: String,
    val phone: String,
    val accountIdentifierLabelText: String,
    val enrollmentLabelText: String?,
) {
  /**
   * Body properties are computed once at construction and are left out of equals, hashCode and
   * toString. copy() reruns the constructor, so they follow the new phone.
   */
  val formattedPhoneNumber = StringUtil.formatUSPhoneNumber(phone)
  /**
   * This must stay below formattedPhoneNumber, which it reads.
   */
  val sanitizedPhoneNumber = StringUtil.sanitizeUSPhoneNumber(formattedPhoneNumber)
  /**
   * This must stay below sanitizedPhoneNumber. areAllFieldsPopulated reads it, and a call made
   * before that initializer would see null.
   */
  val userLookupNextEnabled = areAllFieldsPopulated() && !showingProgress

  /**
   * Validates the identifier, account number, email and phone fields are populated.
   *
   * @return True if all fields have valid values.
   */
  private fun areAllFieldsPopulated(): Boolean {
    // The identifier must be exactly nine digits: "123456789" passes, while "12345678" and
    // "12345678a" fail. The phone must reduce to ten digits.
    return identifier.length == 9
        && identifier.containsOnlyDigits()
        && accountNumber.isNotBlank()
        && StringUtil.isEmailValid(email)
        && sanitizedPhoneNumber.length == 10
        && sanitizedPhoneNumber.containsOnlyDigits()
  }
}
