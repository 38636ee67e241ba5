/*
 * Holds the state of a two-factor enrollment screen. The user types a credential ID and submits it
 * through the enrollment use case, and the screen then either moves on to verification or shows a
 * dialog. All screen state lives in the single viewState value, and each handler replaces it with
 * an updated copy. One-shot actions (placing a call, high-risk auth, unauthorized-user handling
 * and navigation) go out through separate live events. Clicks on a dialog are routed by the type
 * paired with that dialog, so onDialogClicked depends on what onHelpClicked or onNextClicked last
 * put in viewState.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.right
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.utils.DispatcherProvider

class TwoFactorSymantecEnrollmentViewModel(
  observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
  dispatchers: DispatcherProvider
) : ViewModel() {

  /**
   * Starts with every field null and loading false. credentialId stays null until setCredentialId
   * runs, and onNextClicked requires it to be set.
   */
  val viewState = NonNullMutableLiveData(TwoFactorSymantecEnrollmentViewState(null, null, null, null, false))
  val callInstitution = SingleLiveEvent<String>()
  val navigation = NavigationLiveEvent()
  val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
  val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

  init {
    // Copies the phone number from each primary-institution emission into the state. Until the
    // first emission it is null, and the help dialog's call button then emits nothing.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { primaryInstitution ->
      viewState.update { it.copy(institutionPhoneNumber = primaryInstitution.phoneNumber) }
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  fun onHelpClicked() {
    // Pairing the dialog with CALL_INSTITUTION is what makes a positive click in onDialogClicked
    // send the stored phone number to callInstitution.
    viewState.update {
      it.copy(
        dialog = SymantecEnrollmentDialogType.CALL_INSTITUTION to ConfirmationDialogViewState(
          title = R.string.need_help.asStringProvider(),
          message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
          positiveButtonText = R.string.call_now.asStringProvider(),
          negativeButtonText = R.string.cancel.asStringProvider()
        ),
      )
    }
  }

  fun onNextClicked() {
    // Loading is turned on before the request and turned off in the callback, whatever the result.
    viewState.update { it.copy(loading = true) }
    // Clears any error banner left from an earlier attempt before submitting again.
    onErrorAcknowledged()
    // checkNotNull throws IllegalStateException if setCredentialId was never called. An empty
    // string still passes and is submitted as is.
    enrollSymantecUseCase.execute(
      TwoFactorSymantecEnrollmentUseCase.Params(
        checkNotNull(viewState.value.credentialId) { "credentialId needed to submit enrollment" }
      )
    ) { result ->
      viewState.update { it.copy(loading = false) }
      // Success navigates to verification with the ENROLLMENT entry point. Every other result
      // replaces the dialog, and the dialog's type decides what its OK button later does.
      when (result) {
        is TwoFactorSymantecEnrollmentUseCase.Result.Success ->
          navigation.navigate(
            NavDslDirection(
              TwoFactorDestinations.TwoFactorSymantecEnrollment.toVerification,
              TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
                null,
                null,
                true,
                TwoFactorEntryPoint.ENROLLMENT
              )
            )
          )
        // Both results show the same invalid-credential message under the DISMISS type, so OK only
        // closes the dialog.
        TwoFactorSymantecEnrollmentUseCase.Result.CredentialAlreadyUsedForAnotherUser,
        TwoFactorSymantecEnrollmentUseCase.Result.CredentialIdInvalid ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.the_credential_id_you_have_entered_is_not_valid.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
        TwoFactorSymantecEnrollmentUseCase.Result.DoSError ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
        // Tagged NEEDS_HIGH_RISK, so OK on this dialog fires navigateToHighRiskAuth in
        // onDialogClicked.
        TwoFactorSymantecEnrollmentUseCase.Result.HighRiskError ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.NEEDS_HIGH_RISK to ConfirmationDialogViewState(
                title = null,
                message = R.string.enrollment_timeout_error_message.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
        // Both results fall back to the generic error message.
        TwoFactorSymantecEnrollmentUseCase.Result.GenericFailure,
        TwoFactorSymantecEnrollmentUseCase.Result.TooManyCredentials ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.oops_something_went_wrong.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
        TwoFactorSymantecEnrollmentUseCase.Result.UserAlreadyEnrolled ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.the_credential_id_you_entered_is_already_enrolled.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
        // Tagged UNAUTHORIZED_USER, so OK fires navigateToUserUnauthorized.
        TwoFactorSymantecEnrollmentUseCase.Result.UnauthorizedUser ->
          viewState.update {
            it.copy(
              dialog = SymantecEnrollmentDialogType.UNAUTHORIZED_USER to ConfirmationDialogViewState(
                title = null,
                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right(),
                userRequiredToPressButton = true
              )
            )
          }
      }
    }
  }

  /**
   * Only the positive button acts, and the dialog is closed in every case. For example, with a
   * CALL_INSTITUTION dialog and a null phone number, OK emits nothing and just closes the dialog.
   */
  fun onDialogClicked(type: DialogButton) {
    when (type) {
      DialogButton.POSITIVE -> when (viewState.value.dialog?.first) {
        SymantecEnrollmentDialogType.CALL_INSTITUTION -> viewState.value.institutionPhoneNumber?.let {
          callInstitution.value = it
        }
        SymantecEnrollmentDialogType.NEEDS_HIGH_RISK -> navigateToHighRiskAuth.call()
        SymantecEnrollmentDialogType.UNAUTHORIZED_USER -> navigateToUserUnauthorized.call()
        else -> { /* no op */
        }
      }
      else -> { /* no op */
      }
    }
    // Must run after the dialog type is read. Dismissing first would null the pair and send every
    // click to the no-op branch.
    dismissDialog()
  }

  /**
   * Cancelling closes the dialog without firing any event, even for the high-risk or unauthorized
   * dialogs.
   */
  fun onDialogCancelled() = dismissDialog()

  fun onErrorAcknowledged() {
    viewState.update { it.copy(showErrorBanner = null) }
  }

  fun setCredentialId(credentialId: String) {
    // Removes only the space character, so "AB 12 34" becomes "AB1234". Tabs and other whitespace
    // are kept.
    viewState.update { it.copy(credentialId = credentialId.replace(" ", "")) }
  }

  override fun onCleared() {
    super.onCleared()
    enrollSymantecUseCase.clear()
  }

  private fun dismissDialog() = viewState.update { it.copy(dialog = null) }

  /**
   * Keeps the dependencies so create can return a ViewModelProvider.Factory that builds each view
   * model from the same three instances.
   */
  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
      TwoFactorSymantecEnrollmentViewModel(
        observePrimaryInstitutionUseCase,
        enrollSymantecUseCase,
        dispatchers
      )
    }
  }
}
