package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

/**
 * Supports user lookup functionalities.
 */
interface SignInUserLookupViewModel {
  /**
   * Gets the view state of the view model.
   */
  val viewState: NonNullMutableLiveData<out SignInUserLookupViewState>

  /**
   * Called when the social security number field is updated.
   *
   * @param identifier The new social security number.
   */
  fun onUserLookupIdentifierUpdated(
    identifier: String,
  )

  /**
   * Called when the account number field is updated.
   *
   * @param accountNumber The new account number.
   */
  fun onUserLookupAccountNumberUpdated(
    accountNumber: String,
  )

  /**
   * Called when the email field is updated.
   *
   * @param email The new email.
   */
  fun onUserLookupEmailUpdated(
    email: String,
  )

  /**
   * Called when the phone number field is updated.
   *
   * @param phone The new phone number.
   */
  fun onUserLookupPhoneUpdated(
    phone: String,
  )

  /**
   * Called when the next button is clicked.
   */
  fun onUserLookupNextClicked()

  /**
   * Called when the error has been acknowledged.
   */
  fun onUserLookupErrorAcknowledged()

  /**
   * Called when an error dialog is clicked.
   *
   * @param type The dialog button that was clicked.
   */
  fun onUserLookupDialogClicked(
    type: DialogButton,
  )

  /**
   * Called when a lookup error dialog is cancelled.
   */
  fun onUserLookupDialogCancelled()

  /**
   * Called when the up navigation icon is clicked.
   */
  fun onUserLookupUpClicked()
}
