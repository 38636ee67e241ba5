/*
 * Drives a screen where the user enters an email address to enroll it as a second authentication
 * factor. All screen data lives in one viewState: the email, the institution phone number, the
 * open dialog, the error banner and the loading flag. The UI stores the email through setEmail,
 * and onNextClicked sends it to the enrollment use case. The result becomes navigation to
 * verification, an error banner or a tagged dialog. Dialog button handlers read that tag to pick a
 * one-shot event, then always clear the dialog.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result.DoSError
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result.GenericFailure
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result.HighRiskError
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result.InvalidEmail
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase.Result.UnauthorizedUser
import com.welnemex.android.utils.DispatcherProvider

class TwoFactorEmailEnrollmentViewModel(
  val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
  val dispatchers: DispatcherProvider,
) : ViewModel() {

  /**
   * Starts with every nullable field null and loading off, so the email stays null until setEmail
   * runs.
   */
  val viewState: NonNullMutableLiveData<TwoFactorEmailEnrollmentViewState> =
    NonNullMutableLiveData(TwoFactorEmailEnrollmentViewState(null, null, null, null, false))
  /**
   * Emits the institution phone number once, only when the help dialog's positive button is
   * pressed and a number is known.
   */
  val callInstitution: SingleLiveEvent<String> = SingleLiveEvent()
  val navigation: NavigationLiveEvent = NavigationLiveEvent()
  val navigateToHighRiskAuth: SingleLiveEvent<Unit> = SingleLiveEvent()
  val navigateToUnauthorizedUser: SingleLiveEvent<Unit> = SingleLiveEvent()

  init {
    // Each emitted institution replaces only the phone number and leaves the email, dialog and
    // banner untouched, so the help dialog can later offer a number to call.
    this.observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
      viewState.update { state -> state.copy(institutionPhoneNumber = institution.phoneNumber) }
    }
  }

  fun setEmail(email: String) {
    viewState.update { state -> state.copy(email = email) }
  }

  fun onHelpClicked() {
    viewState.update { state ->
      state.copy(
        dialog =
          EmailEnrollmentDialogType.HELP to
            ConfirmationDialogViewState(
              title = R.string.need_help.asStringProvider(),
              message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
              positiveButtonText = R.string.call_now.asStringProvider(),
              negativeButtonText = R.string.cancel.asStringProvider(),
            ),
      )
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  fun onNextClicked() {
    // Loading turns on before the call and turns off first thing in the callback, whatever the
    // result.
    viewState.update { state -> state.copy(loading = true) }
    // Clears any banner left from an earlier attempt, so an old error does not stay visible while
    // the new request runs.
    onErrorAcknowledged()

    // Requires setEmail to have run first, because with a null email the !! throws before the use
    // case is called.
    enrollEmailUseCase.execute(viewState.value.email!!) { result ->
      viewState.update { it.copy(loading = false) }
      // Input and attempt problems show a banner the user can acknowledge. High-risk and
      // unauthorized results instead open a dialog that needs a button press before it leads
      // anywhere.
      when (result) {
        is Result.Success -> {
          // On Success Navigate to verification screen and pass in the data
          navigation.navigate(
            NavDslDirection(
              TwoFactorDestinations.TwoFactorEmailEnrollment.toTwoFactorEmailVerification,
              TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                result.enrollmentId.id,
                VerificationType.EMAIL,
                null,
                result.email,
                null,
                TwoFactorEntryPoint.ENROLLMENT,
              ),
            ),
          )
        }

        GenericFailure -> {
          viewState.update { state ->
            state.copy(
              showErrorBanner = R.string.oops_something_went_wrong_please_try_again,
            )
          }
        }

        DoSError -> viewState.update { state -> state.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later) }
        InvalidEmail -> viewState.update { state ->
          state.copy(showErrorBanner = R.string.please_enter_a_valid_email_address)
        }
        // The dialog is tagged NEEDS_HIGH_RISK so that its OK button later fires
        // navigateToHighRiskAuth in onDialogClicked.
        HighRiskError -> viewState.update { state ->
          state.copy(
            dialog = EmailEnrollmentDialogType.NEEDS_HIGH_RISK to
              ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                message = R.string.enrollment_timeout_error_message.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              ),
          )
        }

        // Tagged UNAUTHORIZED_USER so that its OK button later fires navigateToUnauthorizedUser.
        UnauthorizedUser -> viewState.update { state ->
          state.copy(
            dialog = EmailEnrollmentDialogType.UNAUTHORIZED_USER to
              ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              ),
          )
        }
      }
    }
  }

  fun onDialogClicked(type: DialogButton) {
    when (type) {
      DialogButton.POSITIVE -> {
        // The pair's first element tells which dialog is open. When no dialog is open, none of the
        // branches below match and only the dismissal runs.
        val dialog = viewState.value.dialog
        when {
          dialog?.first == EmailEnrollmentDialogType.HELP -> {
            // If the institution has not been loaded yet, no call event fires, but the help dialog
            // is still dismissed below.
            viewState.value.institutionPhoneNumber?.let(callInstitution::setValue)
          }

          dialog?.first == EmailEnrollmentDialogType.NEEDS_HIGH_RISK -> {
            navigateToHighRiskAuth.call()
          }

          dialog?.first == EmailEnrollmentDialogType.UNAUTHORIZED_USER -> {
            navigateToUnauthorizedUser.call()
          }
        }
      }

      // Negative and neutral presses do nothing beyond the dismissal that follows.
      DialogButton.NEGATIVE,
      DialogButton.NEUTRAL,
      -> {
      }
    }
    // Runs after every button, so any press closes whatever dialog was open.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  fun onErrorAcknowledged() {
    viewState.update { state -> state.copy(showErrorBanner = null) }
  }

  override fun onCleared() {
    super.onCleared()
    // Calls the use case's clear once the view model is destroyed, after the base cleanup.
    enrollEmailUseCase.clear()
  }

  private fun dismissDialog() {
    viewState.update { state -> state.copy(dialog = null) }
  }

  /**
   * Holds the dependencies so that create can return a provider factory that builds this view
   * model from them.
   */
  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
    private val dispatchers: DispatcherProvider,
  ) {
    fun create(): ViewModelProvider.Factory =
      viewModelFactory {
        TwoFactorEmailEnrollmentViewModel(
          observePrimaryInstitutionUseCase,
          enrollEmailUseCase,
          dispatchers,
        )
      }
  }
}
