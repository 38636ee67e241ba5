/*
 * Passes a "phone numbers edited" signal from the edit screen to either settings host through the
 * Fragment Result API, using one request key and one boolean bundle entry. The edit screen posts
 * the flag set to true, and each host listener reads it and runs its callback only when it is
 * true. Both sides go through the parent fragment manager, so the host and edit screen must share
 * it.
 */
package com.welnemex.android.settings.view

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

private const val EDIT_PHONE_NUMBER_REQUEST_KEY = "EditPhoneNumberFragment.RequestKey"
private const val PHONE_NUMBERS_EDITED_BUNDLE_KEY = "PhoneNumbersEdited"

fun SettingsCoreUserProfileFragment.setOnPhoneNumbersEditedListener(onPhoneNumbersEdited: () -> Unit) {
  setFragmentResultListener(
      EDIT_PHONE_NUMBER_REQUEST_KEY) { _, bundle ->
    val didEdit = bundle.getBoolean(
        PHONE_NUMBERS_EDITED_BUNDLE_KEY,
        false)
    // A bundle without the flag reads as false, so such a result never triggers the callback.
    if (didEdit) {
      onPhoneNumbersEdited.invoke()
    }
  }
}

fun SettingsDualPaneFragment.setOnPhoneNumbersEditedListener(
    onPhoneNumbersEdited: () -> Unit) {
  setFragmentResultListener(
      EDIT_PHONE_NUMBER_REQUEST_KEY) { _, bundle ->
    val didEdit = bundle.getBoolean(
        PHONE_NUMBERS_EDITED_BUNDLE_KEY,
        false)
    if (didEdit) {
      onPhoneNumbersEdited.invoke()
    }
  }
}

fun EditPhoneFragment.setPhoneNumbersEditedResult() =
    setFragmentResult(EDIT_PHONE_NUMBER_REQUEST_KEY,
        bundleOf(PHONE_NUMBERS_EDITED_BUNDLE_KEY to true))
