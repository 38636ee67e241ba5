/*
 * Drives the settings screen where a user picks how two-factor codes reach them: text, phone call,
 * or Authy. The view state starts from the constructor's email, phone number and country code with
 * nothing selected, no dialog and no loading flag. Tapping a method only records the choice;
 * onNextClicked sends it to the enrollment use case, and the callback result becomes an error
 * dialog, a one-shot navigation event, or navigation to the verification screen. Factory supplies
 * the shared use case and the per-screen contact details.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations

class SettingsTwoFactorAuthyDeliveryMethodsViewModel(
  private val enrollmentUseCase: TwoFactorEnrollmentAuthyUseCase,
  email: String,
  phoneNumber: String,
  countryCode: String
) : ViewModel() {

  /**
   * A null selectedMethod means the user has not chosen yet, and a null dialog means no dialog is
   * shown.
   */
  val viewState = NonNullMutableLiveData(
    SettingsTwoFactorAuthyDeliveryMethodsViewState(
      email = email,
      phoneNumber = phoneNumber,
      countryCode = countryCode,
      selectedMethod = null,
      dialog = null,
      loading = false,
    )
  )

  val navigation = NavigationLiveEvent()

  /**
   * These two events fire only from the enrollment callback, for the high-risk and unauthorized
   * results, through call().
   */
  val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
  val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

  fun onUpClicked() {
    navigation.navigateBack()
  }

  /**
   * Only the selection changes here, and the last tap wins; nothing is sent until onNextClicked.
   */
  fun onTextClicked() {
    viewState.update {
      it.copy(selectedMethod = DeliveryMethod.SMS)
    }
  }

  fun onPhoneCallClicked() {
    viewState.update {
      it.copy(selectedMethod = DeliveryMethod.VOICE)
    }
  }

  fun onAuthyClicked() {
    viewState.update {
      it.copy(selectedMethod = DeliveryMethod.AUTHY)
    }
  }

  /**
   * Every button, whatever its type, simply closes the dialog.
   */
  fun onDialogClicked(type: DialogButton) {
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

  /**
   * The loading flag goes on before the request and off in the callback, so the flag stays on
   * until a result arrives.
   */
  fun onNextClicked() {
    viewState.update {
      it.copy(loading = true)
    }
    // The snapshot is taken after loading is set to true, so a missing method throws with the
    // loading flag still on.
    with(viewState.value) {
      checkNotNull(selectedMethod) { "We cannot continue without a delivery method" }
      enrollmentUseCase.execute(
        TwoFactorEnrollmentAuthyUseCase.Params(
          email = email,
          phoneNumber = phoneNumber,
          countryCode = countryCode,
          deliveryMethod = selectedMethod
        )
      ) {
        // Loading is cleared before the result is handled, so it is off for dialogs and navigation
        // alike.
        viewState.update {
          it.copy(loading = false)
        }
        // AuthyError shows all its messages in one dialog, joined by newlines, so ["a", "b"]
        // becomes "a\nb". On Success, the verification screen gets email from the returned
        // enrollment, a null enrollmentId, and the method, phone and country code read from the
        // view state as it is when the callback runs.
        when (it) {
          TwoFactorEnrollmentAuthyUseCase.Result.GenericFailure ->
            showDialog(R.string.oops_something_went_wrong.asStringProvider(), R.string.ok)
          TwoFactorEnrollmentAuthyUseCase.Result.DoSError ->
            showDialog(
              R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
                .asStringProvider(),
              R.string.ok
            )
          // The settings screen has no error banner, so this uses the same message in a dialog.
          TwoFactorEnrollmentAuthyUseCase.Result.UnableToEnroll ->
            showDialog(
              R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time.asStringProvider(),
              R.string.ok
            )
          TwoFactorEnrollmentAuthyUseCase.Result.HighRiskAuthError -> navigateToHighRiskAuth.call()
          TwoFactorEnrollmentAuthyUseCase.Result.UnauthorizedUser ->
            navigateToUnauthorizedUser.call()
          is TwoFactorEnrollmentAuthyUseCase.Result.AuthyError ->
            showDialog(it.messages.joinToString("\n").asStringProvider(), R.string.ok)
          is TwoFactorEnrollmentAuthyUseCase.Result.Success ->
            navigation.navigate(
              NavDslDirection(
                SettingsDestinations.TwoFactorAuthyDeliveryMethods.toVerificationScreen,
                SettingsDestinations.TwoFactorVerificationScreen.Args(
                  enrollmentId = null,
                  verificationType = VerificationType.AUTHY,
                  deliveryMethod = viewState.value.selectedMethod,
                  email = it.enrollment.email,
                  phone = viewState.value.phoneNumber,
                  countryCode = viewState.value.countryCode
                )
              )
            )
        }
      }
    }
  }

  /**
   * The button text arrives as a string resource id and is wrapped here, so every dialog on this
   * screen has a single positive button.
   */
  private fun showDialog(message: StringProvider, positiveButtonText: Int) {
    viewState.update {
      it.copy(
        dialog =
          ConfirmationDialogViewState(
            message = message,
            positiveButtonText = positiveButtonText.asStringProvider()
          )
      )
    }
  }

  /**
   * The use case is cleared when the ViewModel is destroyed; Factory passes the same instance to
   * every ViewModel it creates.
   */
  override fun onCleared() {
    super.onCleared()
    enrollmentUseCase.clear()
  }

  /**
   * The use case is bound once, while the contact details come in through each call to create.
   */
  class Factory(val useCase: TwoFactorEnrollmentAuthyUseCase) {
    fun create(email: String, phoneNumber: String, countryCode: String): ViewModelProvider.Factory =
      viewModelFactory {
        SettingsTwoFactorAuthyDeliveryMethodsViewModel(
          enrollmentUseCase = useCase,
          email = email,
          phoneNumber = phoneNumber,
          countryCode = countryCode
        )
      }
  }
}
