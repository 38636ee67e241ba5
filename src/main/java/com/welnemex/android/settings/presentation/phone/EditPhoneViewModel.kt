/*
 * Holds a user's phone-number list while it is being edited and submits it. Edits change only
 * viewState, which keeps the numbers formatted. Submitting sends sanitized copies to the use case.
 * Its callback then maps each result to a one-shot event, back navigation or an error dialog. The
 * dialog stays in state until onDialogDismissed or a dialog button clears it.
 */
package com.welnemex.android.settings.presentation.phone

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import arrow.core.NonEmptyList
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import com.welnemex.android.utils.StringUtil

class EditPhoneViewModel(
  originalPhoneNumbers: NonEmptyList<UserPhoneNumber>,
  val updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase
) : ViewModel() {

  val needsHighRiskAuth = SingleLiveEvent<Unit>()
  val showSuccessSnackbar = SingleLiveEvent<Int>()
  val setSuccessfulResult = SingleLiveEvent<Unit>()
  val navigateToPendingSuccess = SingleLiveEvent<Unit>()
  val navigation = NavigationLiveEvent()
  /**
   * Both the original and the edited list start as the same passed-in list, with nothing
   * submitting and no dialog shown.
   */
  val viewState = NonNullMutableLiveData(EditPhoneViewState(originalPhoneNumbers, originalPhoneNumbers, false, null))

  fun onPhoneNumberChanged(label: String, newPhoneNumber: String) {
    viewState.update {
      // Matching is by label, so every entry with that label gets the new number, and an unknown
      // label leaves the list unchanged.
      val newNumbers = it.phoneNumbers.map { number ->
        if (label == number.label) number.copy(phoneNumber = StringUtil.formatUSPhoneNumber(newPhoneNumber))
        else number
      }
      it.copy(phoneNumbers = newNumbers)
    }
  }

  fun onSubmitPhoneNumbers() {
    // Returns without a network call whenever submitEnabled() on the current state reports false.
    if (!viewState.value.submitEnabled())
      return

    // Set before the call so that onNavigateUp and onNavigateBack return true while the request is
    // in flight.
    viewState.update { it.copy(submitting = true) }
    // Only the outgoing copies are sanitized; the state keeps the formatted numbers the user sees.
    val phoneNumbers = viewState.value.phoneNumbers.map {
      it.copy(phoneNumber = StringUtil.sanitizeUSPhoneNumber(it.phoneNumber))
    }
    updateUserPhoneNumbersUseCase.execute(phoneNumbers) {
      // Reset first for every result, so later events and dialogs see a state that is no longer
      // submitting.
      viewState.update { it.copy(submitting = false) }
      when (it) {
        // Shows a snackbar, signals a successful result, then navigates back.
        UpdateUserPhoneResult.Success -> {
          showSuccessSnackbar.value = R.string.your_email_was_updated_successfully
          setSuccessfulResult.call()
          navigation.navigateBack()
        }
        // The pending and high-risk cases only fire events and leave the screen and state as they
        // are.
        UpdateUserPhoneResult.PendingSuccess -> {
          navigateToPendingSuccess.call()
        }
        UpdateUserPhoneResult.NeedsHighRiskAuth -> {
          needsHighRiskAuth.call()
        }
        // Failures go into the view state rather than one-shot events, so the dialog persists
        // until it is dismissed.
        UpdateUserPhoneResult.MaintenanceModeFailure -> {
          viewState.update { it.copy(errorDialog = maintenanceModeDialogState()) }
        }
        UpdateUserPhoneResult.GenericFailure -> {
          viewState.update { it.copy(errorDialog = genericErrorDialogState()) }
        }
      }
    }
  }

  fun onDialogDismissed() {
    viewState.update { it.copy(errorDialog = null) }
  }

  /**
   * Every button, whichever it is, closes the dialog just as a dismissal does.
   */
  fun onDialogButtonClicked(button: DialogButton) {
    onDialogDismissed()
  }

  internal fun maintenanceModeDialogState(): ConfirmationDialogViewState =
    ConfirmationDialogViewState(
      userRequiredToPressButton = false,
      title = StringProvider.stringProviderForResource(R.string.oops),
      message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
      positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
    )

  internal fun genericErrorDialogState(): ConfirmationDialogViewState =
    ConfirmationDialogViewState(
      userRequiredToPressButton = false,
      title = StringProvider.stringProviderForResource(R.string.oops),
      message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
      positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
    )

  /**
   * Returns `true` while the phone numbers are being submitted.
   */
  fun onNavigateUp(): Boolean = viewState.value.submitting

  /**
   * Returns `true` while the phone numbers are being submitted.
   */
  fun onNavigateBack(): Boolean = viewState.value.submitting

  override fun onCleared() {
    super.onCleared()
    updateUserPhoneNumbersUseCase.clear()
  }
}
