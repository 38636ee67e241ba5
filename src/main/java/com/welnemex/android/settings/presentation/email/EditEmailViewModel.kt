/*
 * Drives an email-editing screen by loading the user's current email into viewState on creation,
 * tracking edits, and submitting the edited value on save. Each update result goes to a different
 * place: success shows a snackbar and navigates back, pending success and high-risk auth fire
 * one-shot events, and failures put a dialog into the state. Dialog dismissal and button clicks
 * clear that dialog. While a save is in flight, the submitting flag is what both navigate handlers
 * return.
 */
package com.welnemex.android.settings.presentation.email

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.R
import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.utils.execute

class EditEmailViewModel(
  private val readUserUseCase: ReadUserUseCase,
  private val updateUserEmailUseCase: UpdateUserEmailUseCase
) : ViewModel() {

  val needsHighRiskAuth = SingleLiveEvent<Unit>()
  val showSuccessSnackbar = SingleLiveEvent<Int>()
  val navigateToPendingSuccess = SingleLiveEvent<Unit>()
  val navigation = NavigationLiveEvent()
  /**
   * Holds email, originalEmail, submitting and errorDialog, in that order. It starts empty, not
   * submitting and without a dialog until the read completes.
   */
  val viewState = NonNullMutableLiveData(EditEmailViewState("", "", false, null))

  init {
    // Sets email and originalEmail to the same value, with a null email becoming "". If the user
    // edited before the read returned, that edit is overwritten.
    readUserUseCase.execute { user ->
      viewState.applyUpdate { copy(email = user.email.orEmpty(), originalEmail = user.email.orEmpty()) }
    }
  }

  fun onEmailUpdated(email: String) {
    viewState.applyUpdate { copy(email = email) }
  }

  fun onSave() {
    // Set before the request so the navigate handlers return true meanwhile. The callback clears
    // it first, whatever the result.
    viewState.applyUpdate { copy(submitting = true) }
    // Submits the email currently held in state, which onEmailUpdated keeps current.
    updateUserEmailUseCase.execute(viewState.value.email) { result ->
      viewState.applyUpdate { copy(submitting = false) }
      when {
        result == UpdateUserEmailResult.Success -> {
          // Emits a string resource id, not text.
          showSuccessSnackbar.value = R.string.your_email_was_updated_successfully
          navigation.navigateBack()
        }
        result == UpdateUserEmailResult.PendingSuccess -> navigateToPendingSuccess.call()
        result == UpdateUserEmailResult.NeedsHighRiskAuth -> needsHighRiskAuth.call()
        result == UpdateUserEmailResult.MaintenanceModeFailure ->
          viewState.applyUpdate { copy(errorDialog = maintenanceModeDialogState()) }
        result == UpdateUserEmailResult.GenericFailure ->
          viewState.applyUpdate { copy(errorDialog = genericErrorDialogState()) }
      }
    }
  }

  fun onDialogDismissed() {
    viewState.applyUpdate { copy(errorDialog = null) }
  }

  /**
   * Any button clears the dialog, and only POSITIVE also leaves the screen.
   */
  fun onDialogButtonClicked(button: DialogButton) {
    onDialogDismissed()
    if (button == DialogButton.POSITIVE) {
      navigation.navigateBack()
    }
  }

  /**
   * Both dialog states share the title and OK button and differ only in their message.
   */
  @VisibleForTesting
  internal fun maintenanceModeDialogState() = ConfirmationDialogViewState(
    true,
    StringProvider.stringProviderForResource(R.string.oops),
    StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
    StringProvider.stringProviderForResource(R.string.ok)
  )

  @VisibleForTesting
  internal fun genericErrorDialogState() = ConfirmationDialogViewState(
    true,
    StringProvider.stringProviderForResource(R.string.oops),
    StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
    StringProvider.stringProviderForResource(R.string.ok)
  )


  /**
   * Both return true exactly while submitting.
   */
  fun onNavigateUp(): Boolean = viewState.value.submitting
  fun onNavigateBack(): Boolean = viewState.value.submitting

  override fun onCleared() {
    super.onCleared()
    readUserUseCase.clear()
    updateUserEmailUseCase.clear()
  }
}
