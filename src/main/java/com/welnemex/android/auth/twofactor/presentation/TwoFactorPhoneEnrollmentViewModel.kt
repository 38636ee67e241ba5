/*
 * Runs the screen where a user enrolls a phone number for two-factor sign-in. All screen data
 * lives in one immutable view state inside LiveData, and each handler replaces it with a copy. On
 * Next, the sanitized phone number and country code go to the enroll use case. Its result then
 * becomes one of three things: navigation to phone verification, an error banner string, or a
 * confirmation dialog. Each dialog is stored with its type, so `onDialogClicked` knows which
 * one-shot event to fire. The institution's phone number arrives from an observed stream and is
 * used by the help dialog's call action.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil

class TwoFactorPhoneEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

  /**
   * The state is built from positional arguments, so their order must match the constructor of
   * `TwoFactorPhoneEnrollmentViewState`.
   */
  val viewState = NonNullMutableLiveData(TwoFactorPhoneEnrollmentViewState(null, "", "1", "", null, false, null))

  val callInstitution = SingleLiveEvent<String>()
  val navigation = NavigationLiveEvent()
  val navigateToHighRisk = SingleLiveEvent<Unit>()
  val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

  init {
    // Each emission overwrites only the institution number. The help dialog reads whatever value
    // is current when its positive button is pressed.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { primaryInstitution ->
      viewState.update {
        it.copy(institutionPhoneNumber = primaryInstitution.phoneNumber)
      }
    }
  }

  fun onCountryCodeEntered(countryCode: String) {
    viewState.update {
      it.copy(countryCode = countryCode)
    }
  }

  fun onPhoneEntered(phoneNumber: String) {
    viewState.update {
      // Input is sanitized before it is stored, so the sanitized form is what `onNextClicked`
      // submits.
      it.copy(phoneNumber = StringUtil.sanitizeUSPhoneNumber(phoneNumber))
    }
  }

  /**
   * The delivery method is not sent to the enroll use case. It is only forwarded to the
   * verification screen's arguments.
   */
  fun onPhoneCallClicked() {
    viewState.update {
      it.copy(deliveryMethod = DeliveryMethod.VOICE)
    }
  }

  fun onTextClicked() {
    viewState.update {
      it.copy(deliveryMethod = DeliveryMethod.SMS)
    }
  }

  /**
   * Loading is set and any old banner is cleared before the request, so a previous error never
   * shows alongside a new attempt. The callback resets loading before it handles any result.
   */
  fun onNextClicked() {
    viewState.update {
      it.copy(loading = true)
    }
    dismissErrorBanner()
    enrollPhoneUseCase.execute(
      TwoFactorEnrollPhoneAuthUseCase.Params(viewState.value.phoneNumber, viewState.value.countryCode),
    ) { result ->
      viewState.update {
        it.copy(loading = false)
      }
      when (result) {
        is TwoFactorEnrollPhoneAuthUseCase.Result.Success -> {
          // The arguments read `viewState.value` when the callback runs. Any edits made while the
          // request was in flight are therefore what gets forwarded, not the submitted values.
          navigation.navigate(
            NavDslDirection(
              TwoFactorDestinations.TwoFactorPhoneEnrollment.toTwoFactorPhoneVerification,
              TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                result.enrollmentId.id,
                VerificationType.PHONE,
                viewState.value.deliveryMethod,
                null,
                viewState.value.displayPhoneNumber,
                TwoFactorEntryPoint.ENROLLMENT,
              ),
            ),
          )
        }
        is TwoFactorEnrollPhoneAuthUseCase.Result.GenericFailure -> {
          viewState.update {
            it.copy(showErrorBanner = R.string.oops_something_went_wrong_please_try_again)
          }
        }
        // These results are matched by equality rather than by `is`, because they are used as
        // single values and carry no data.
        TwoFactorEnrollPhoneAuthUseCase.Result.DoSError -> {
          viewState.update {
            it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
          }
        }
        TwoFactorEnrollPhoneAuthUseCase.Result.InvalidPhoneNumber -> {
          viewState.update {
            it.copy(showErrorBanner = R.string.please_provide_a_valid_phone_number)
          }
        }
        TwoFactorEnrollPhoneAuthUseCase.Result.UnableToEnroll -> {
          viewState.update {
            it.copy(showErrorBanner = R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time)
          }
        }
        // This result and `UnauthorizedUser` only show a dialog that the user must press. The
        // actual navigation waits until `onDialogClicked` sees the stored dialog type.
        TwoFactorEnrollPhoneAuthUseCase.Result.NeedsHighRisk -> {
          viewState.update {
            it.copy(
              dialog = PhoneEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH to ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                message = R.string.enrollment_timeout_error_message.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              ),
            )
          }
        }
        TwoFactorEnrollPhoneAuthUseCase.Result.UnauthorizedUser -> {
          viewState.update {
            it.copy(
              dialog = PhoneEnrollmentDialogType.UNAUTHORIZED_USER to ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              ),
            )
          }
        }
      }
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  fun onHelpClicked() {
    viewState.update {
      it.copy(
        dialog = PhoneEnrollmentDialogType.HELP to ConfirmationDialogViewState(
          title = R.string.need_help.asStringProvider(),
          message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
          positiveButtonText = R.string.call_now.asStringProvider(),
          negativeButtonText = R.string.cancel.asStringProvider(),
        ),
      )
    }
  }

  fun onDialogClicked(type: DialogButton) {
    // This switches on the type of the dialog currently shown. For `HELP`, only the positive
    // button starts a call. For high-risk and unauthorized dialogs, any button fires navigation.
    // With no dialog set, nothing fires.
    when (viewState.value.dialog?.first) {
      PhoneEnrollmentDialogType.HELP -> when (type) {
        DialogButton.POSITIVE -> callInstitution.setValue(viewState.value.institutionPhoneNumber)
        else -> Unit
      }
      PhoneEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH -> navigateToHighRisk.call()
      PhoneEnrollmentDialogType.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
      else -> Unit
    }
    // The dialog is dismissed after every click, whatever its type or button, so a second click
    // cannot refire the event.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    viewState.update {
      it.copy(dialog = null)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // The use case is cleared when the ViewModel is destroyed.
    enrollPhoneUseCase.clear()
  }

  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    private val dispatchers: DispatcherProvider,
  ) {
    /**
     * Returns a provider factory that builds a new ViewModel from the same injected dependencies
     * each time the provider asks for one.
     */
    fun create(): ViewModelProvider.Factory {
      return viewModelFactory {
        TwoFactorPhoneEnrollmentViewModel(
          observePrimaryInstitutionUseCase,
          enrollPhoneUseCase,
          dispatchers,
        )
      }
    }
  }

  /**
   * Closes the error banner. The same dismissal also runs at the start of each `onNextClicked`.
   */
  fun onErrorAcknowledged() {
    dismissErrorBanner()
  }

  private fun dismissErrorBanner() {
    viewState.update {
      it.copy(showErrorBanner = null)
    }
  }
}
