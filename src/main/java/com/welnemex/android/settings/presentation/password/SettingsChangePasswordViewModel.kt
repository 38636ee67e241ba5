/*
 * Runs a change-password screen. All screen data sits in one immutable view state inside
 * NonNullMutableLiveData, and each input or result swaps it through update and copy. On creation
 * the view model loads the password rules. While the user types a new password, a delayed
 * coroutine asks the validation use case for rule violations, and only the latest job is kept.
 * Submitting cancels any pending validation and sends both passwords to the change use case on the
 * io dispatcher. Each result then becomes a state change, an error dialog, or one-shot events for
 * credential saving, a snackbar and going back.
 */
package com.welnemex.android.settings.presentation.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.password.network.ChangePasswordResult
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.orElseThrow
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsChangePasswordViewModel(
  private val getPasswordRulesUseCase: GetPasswordRulesUseCase,
  private val validatePasswordUseCase: ValidatePasswordUseCase,
  private val changePasswordUseCase: ChangePasswordUseCase,
  private val userManager: UserManager,
  private val smartLockUtil: SmartLockUtil,
  private val dispatcherProvider: DispatcherProvider
): ViewModel() {

  /**
   * The initial state shows loading until the rules arrive. The username is read from the active
   * user once, here, and construction throws IllegalStateException if there is no active user or
   * it has no username.
   */
  val viewstate = NonNullMutableLiveData(
    SettingsChangePasswordViewState(
      username = userManager.getActiveUser().flatMap { it.username() }.orElseThrow {
        IllegalStateException("No Active User")
      },
      oldPassword = "",
      newPassword = "",
      passwordRules = emptyList(),
      showLoading = true,
      showRulesList = false,
      showSubmitting = false,
      showOldPasswordInvalid = false,
      newPasswordErrors = emptyList(),
      validatingNewPassword = false,
      dialog = null
    )
  )

  /**
   * A one-shot event that hands the view the ResolvableApiException from a credential save that
   * needs user resolution.
   */
  val startIntentForCredentialStorage = SingleLiveEvent<ResolvableApiException>()

  val showSuccessSnackbar = SingleLiveEvent<Unit>()

  val navigation = NavigationLiveEvent()

  /**
   * Set to false once the server reports that validation is not available for this user. Nothing
   * here sets it back, so later typing no longer starts validation.
   */
  private var canValidatePassword = true
  /**
   * Holds the current debounce-and-validate coroutine. It starts as a plain Job so the first
   * cancel call has something to act on.
   */
  private var validatePasswordJob: Job = Job()

  init {
    // Any result ends loading. Unauthorized and Error both leave the rules list empty.
    getPasswordRulesUseCase.execute { result ->
      viewstate.update {
        it.copy(
          passwordRules = when (result) {
            is GetPasswordRulesResult.Success -> result.rules
            GetPasswordRulesResult.Unauthorized,
            GetPasswordRulesResult.Error -> emptyList()
          },
          showLoading = false
        )
      }
    }
  }

  fun onOldPasswordChanged(oldPassword: String) {
    // Editing the old password clears the invalid flag left by a rejected submit.
    viewstate.update { it.copy(oldPassword = oldPassword, showOldPasswordInvalid = false) }
  }

  fun onNewPasswordChanged(newPassword: String) {
    // Unchanged text returns early, so re-sending the same value does not restart the debounce.
    if (newPassword == viewstate.value.newPassword) return
    viewstate.update { it.copy(newPassword = newPassword, validatingNewPassword = false) }
    // Cancelling first means only the newest text is validated. Text shorter than three
    // characters, such as "ab", only cancels, and earlier errors stay shown.
    validatePasswordJob.cancel()
    if (canValidatePassword && newPassword.length >= 3) {
      validatePasswordJob = viewModelScope.launch { validatePassword(newPassword) }
    }
  }

  private suspend fun validatePassword(newPassword: String) {
    // Debounce typing before asking the server
    delay(900)
    viewstate.update { it.copy(validatingNewPassword = true) }
    // The use case runs on the io dispatcher, and the state updates that follow run back on the
    // viewModelScope context.
    when (val result = withContext(dispatcherProvider.io) { validatePasswordUseCase.run(newPassword) }) {
      is ValidatePasswordResult.PasswordInvalid -> {
        viewstate.update {
          it.copy(
            newPasswordErrors = result.violatedPasswordRules,
            validatingNewPassword = false,
          )
        }
      }
      ValidatePasswordResult.ValidationNotAvailableForUser,
      ValidatePasswordResult.Unauthorized,
      ValidatePasswordResult.Error,
      ValidatePasswordResult.PasswordValid -> {
        // Only ValidationNotAvailableForUser turns validation off. Valid, Unauthorized and Error
        // all clear the error list and keep validation on.
        canValidatePassword = when (result) {
          is ValidatePasswordResult.ValidationNotAvailableForUser -> false
          else -> true
        }
        viewstate.update { it.copy(newPasswordErrors = emptyList(), validatingNewPassword = false) }
      }
    }
  }

  fun onSubmitClicked() {
    validatePasswordJob.cancel()
    viewModelScope.launch {
      // Both passwords are read from the current state when the coroutine starts.
      val oldPassword = viewstate.value.oldPassword
      val newPassword = viewstate.value.newPassword
      submitPassword(oldPassword, newPassword)
    }
  }

  private suspend fun submitPassword(
    oldPassword: String,
    newPassword: String
  ) {
    // validatingNewPassword is reset because the cancelled validation job may already have set it
    // to true before its request finished.
    viewstate.update { it.copy(showSubmitting = true, validatingNewPassword = false) }
    val params = ChangePasswordUseCase.Params(oldPassword, newPassword)
    when (val result = withContext(dispatcherProvider.io) { changePasswordUseCase.run(params) }) {
      is ChangePasswordResult.Success -> {
        // In a test run the credential save and the snackbar are skipped, and the screen only
        // navigates back. showSubmitting stays true on success because the screen is left.
        if (TestRun.isApplicationTestRun()) {
          navigation.navigateBack()
        } else {
          // Try to save to smartlock and show success message
          val username = viewstate.value.username
          val saveResult = smartLockUtil.saveCredential(username, newPassword)
          // Only ResolutionRequired is passed to the view. Any other save outcome is ignored, and
          // the snackbar and back navigation follow either way.
          if (saveResult is SaveSmartlockCredentialResult.ResolutionRequired) {
            startIntentForCredentialStorage.value = saveResult.exception
          }
          showSuccessSnackbar.call()
          navigation.navigateBack()
        }
      }
      is ChangePasswordResult.PasswordInvalid -> {
        // On a server-side rejection the old-password flag and the new-password errors are taken
        // from the result, replacing any earlier ones.
        viewstate.update {
          it.copy(
            showSubmitting = false,
            showOldPasswordInvalid = result.oldPasswordInvalid,
            newPasswordErrors = result.violatedPasswordRules
          )
        }
      }
      is ChangePasswordResult.Error -> {
        viewstate.update {
          it.copy(
            showSubmitting = false,
            showOldPasswordInvalid = false,
            newPasswordErrors = emptyList(),
            dialog = SettingsChangePasswordViewState.DialogType.GENERIC_ERROR to ConfirmationDialogViewState(
              message = StringProvider.stringProviderForResource(
                R.string.oops_something_went_wrong_on_our_end_please_try_again_later
              ),
              positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            )
          )
        }
      }
      is ChangePasswordResult.MemoMode -> {
        viewstate.update {
          it.copy(
            showSubmitting = false,
            showOldPasswordInvalid = false,
            newPasswordErrors = emptyList(),
            dialog = SettingsChangePasswordViewState.DialogType.MEMO_MODE to ConfirmationDialogViewState(
              title = StringProvider.stringProviderForResource(R.string.change_password_is_unavailable),
              message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
              positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            )
          )
        }
      }
    }
  }

  fun onPasswordRulesToggled() {
    // Flips the rules list between shown and hidden on each call.
    viewstate.update { it.copy(showRulesList = !it.showRulesList) }
  }

  fun onDialogDismissed() {
    viewstate.update { it.copy(dialog = null) }
  }

  fun onDialogButtonClicked(dialogButton: DialogButton) {
    // The button is ignored; any click just closes the dialog
    viewstate.update { it.copy(dialog = null) }
  }

  override fun onCleared() {
    super.onCleared()
    // Each use case is cleared when the view model ends, after the base class clean-up has
    // cancelled viewModelScope.
    getPasswordRulesUseCase.clear()
    validatePasswordUseCase.clear()
    changePasswordUseCase.clear()
  }
}
