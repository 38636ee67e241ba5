/*
 * Backs the screen where the user types a code from an authenticator app (TOTP or Symantec VIP) to
 * finish two-factor sign-in or enrollment. All screen data lives in one immutable view state
 * inside a non-null LiveData, and each change replaces it with a copy. User actions call methods
 * here, which submit the code through the verification use case and turn each result into a state
 * change, a navigation, or a one-shot event for the host screen. Each dialog is stored with a type
 * tag so the positive-button handler knows what to fire, and every dialog click then clears the
 * dialog. The nested Factory holds the shared dependencies and takes the per-screen arguments.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.None
import arrow.core.Some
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
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.utils.DispatcherProvider
import java.util.UUID

/**
 * The nickname and isSymantecAuth arguments only seed the initial view state; later reads use the
 * state copy.
 */
class TwoFactorExternalAuthenticatorViewModel(
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val verifyAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
  private val authenticationCode: String?,
  private val enrollmentRepository: TwoFactorEnrollmentsRepository,
  private val entryPoint: TwoFactorEntryPoint,
  nickname: String?,
  isSymantecAuth: Boolean,
  private val dispatchers: DispatcherProvider,
): ViewModel() {

  /**
   * Computed once at construction from the repository's current value, so later enrollment changes
   * are not seen. No enrollment data (None) gives false. Two or more enrolled methods give true. A
   * single method gives true only if it is an Authy or phone enrollment, so a single enrollment of
   * any other type gives false.
   */
  private val hasAdditionalDeliveryMethods: Boolean =
    when (val enrollments = enrollmentRepository.enrollments.value) {
      is None -> false
      is Some ->
        enrollments.value.enrolledAuthMethods.let {
          // With more than one method, another method exists whatever their types are.
          if (it.size > 1) true
          else {
            it.any { method ->
              method is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ||
                method is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
            }
          }
        }
    }

  /**
   * The support phone starts null until the institution observation in init fills it. The typed
   * code starts empty, and there is no dialog, banner or loading.
   */
  val viewState = NonNullMutableLiveData(
    TwoFactorExternalAuthenticatorViewState(
      institutionSupportPhoneNumber = null,
      authenticationCode = authenticationCode,
      verificationCode = "",
      nickname = nickname,
      dialog = null,
      showErrorBanner = null,
      hasAdditionalDeliveryMethods = hasAdditionalDeliveryMethods,
      loading = false,
      entryPoint = entryPoint,
      isSymantecAuth = isSymantecAuth,
    )
  )
  val navigation = NavigationLiveEvent()

  /**
   * One-shot outcomes the host screen acts on: the username after a returning-user success, the
   * local user id of an existing user, the number to dial, and the two dialog-driven navigations.
   */
  val verificationComplete = SingleLiveEvent<String>()
  val existingUserFound = SingleLiveEvent<UUID>()
  val callInstitution = SingleLiveEvent<String>()
  val navigateOnHighRiskError = SingleLiveEvent<Unit>()
  val navigateOnUnauthorizedUser = SingleLiveEvent<Unit>()

  init {
    // Each emitted primary institution replaces the support phone number in state, so the help
    // dialog's call action uses the latest number.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(
      viewModel = this,
      dispatchers = dispatchers
    ) { primaryInstitution ->
      viewState.update { it.copy(institutionSupportPhoneNumber = primaryInstitution.phoneNumber) }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // The Factory passes its single use case instance to every ViewModel it creates, so clearing
    // here affects that shared instance.
    verifyAuthUseCase.clear()
  }

  fun updateVerificationCode(verificationCode: String) {
    viewState.update { it.copy(verificationCode = verificationCode) }
  }

  fun onVerificationClicked() {
    // Submission is ignored while the state's isVerifyEnabled is false.
    if (!viewState.value.isVerifyEnabled)
      return

    // Loading is set before the call and reset first in the callback, whatever the result.
    viewState.update {
      it.copy(loading = true)
    }
    // Drops a banner left from an earlier attempt so it does not stay on screen during the new
    // one.
    onErrorAcknowledged()

    // The method follows isSymantecAuth, and the device is never remembered. The method becomes
    // the default only when entered from enrollment: ENROLLMENT gives true, RETURNING_USER gives
    // false.
    verifyAuthUseCase.execute(
      SignInTwoFactorCodeVerificationUseCase.Params(
        verifyAuthMethod =
          if (viewState.value.isSymantecAuth) VerifyAuthMethod.SYMANTEC_VIP
          else VerifyAuthMethod.TOTP,
        answer = viewState.value.verificationCode ?: error("verification code should exist at the time of submission"),
        rememberDevice = false,
        setAsDefaultAuthMethod = viewState.value.entryPoint == TwoFactorEntryPoint.ENROLLMENT,
        defaultDeliveryMethod = null,
      )
    ) {
      viewState.update { viewState ->
        viewState.copy(loading = false)
      }
      when (it) {
        is SignInTwoFactorCodeVerificationUseCase.Result.Success -> {
          // Returning-user entries hand the username back to the host screen. Enrollment navigates
          // to the success screen with the same method choice. Other entry points do nothing on
          // success.
          when (viewState.value.entryPoint) {
            TwoFactorEntryPoint.RETURNING_USER, TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION -> {
              verificationComplete.value = it.username
            }
            TwoFactorEntryPoint.ENROLLMENT ->
              navigation.navigate(
                NavDslDirection(
                  TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toSuccessFragment,
                  TwoFactorDestinations.TwoFactorSuccessScreen.Args(
                    verifyAuthMethod =
                    if (viewState.value.isSymantecAuth) VerifyAuthMethod.SYMANTEC_VIP
                    else VerifyAuthMethod.TOTP,
                    deliveryMethod = null,
                    username = it.username,
                  )
                )
              )
            else -> {}
          }
        }
        is SignInTwoFactorCodeVerificationUseCase.Result.ExistingUserFound -> {
          // The host screen receives the local id of the user already on the device.
          existingUserFound.value = it.localUserId
        }
        // Each failure result only sets a banner string; it stays until onErrorAcknowledged or the
        // next submission clears it.
        SignInTwoFactorCodeVerificationUseCase.Result.GenericFailure -> {
          viewState.update { viewState ->
            viewState.copy(
              showErrorBanner = R.string.oops_something_went_wrong
            )
          }
        }
        SignInTwoFactorCodeVerificationUseCase.Result.DoSError -> {
          viewState.update { viewState ->
            viewState.copy(
              showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
            )
          }
        }
        SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode -> {
          viewState.update { viewState ->
            viewState.copy(
              showErrorBanner = R.string.incorrect_code_please_try_again
            )
          }
        }
        // High-risk and unauthorized results show an OK-only dialog tagged with its type. The
        // matching navigation event fires later, only when the user taps the positive button.
        SignInTwoFactorCodeVerificationUseCase.Result.NeedsHighRiskAuth -> {
          viewState.update { viewState ->
            viewState.copy(
              dialog = TwoFactorExternalAuthenticatorDialogType.NEEDS_HIGH_RISK to ConfirmationDialogViewState(
                true,
                message = R.string.enrollment_timeout_error_message.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              )
            )
          }
        }
        // The user has no two-factor enrollment yet, so the flow switches to the enrollment intro.
        SignInTwoFactorCodeVerificationUseCase.Result.MustEnrollIn2FA -> {
          navigation.navigate(
            NavDslDirection(
              TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toEnrollmentFlow,
              TwoFactorDestinations.TwoFactorIntro.Args
            )
          )
        }
        SignInTwoFactorCodeVerificationUseCase.Result.UnauthorizedUser -> {
          viewState.update { viewState ->
            viewState.copy(
              dialog = TwoFactorExternalAuthenticatorDialogType.UNAUTHORIZED_USER to ConfirmationDialogViewState(
                true,
                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                positiveButtonText = R.string.ok.asStringProvider(),
              )
            )
          }
        }
      }
    }
  }

  /**
   * Call and cancel buttons; the call action in onDialogClicked uses the stored institution phone
   * number.
   */
  fun onHelpClicked() {
    viewState.update {
      it.copy(
        dialog = TwoFactorExternalAuthenticatorDialogType.CONTACT_FI to ConfirmationDialogViewState(
          true,
          message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
          title = R.string.need_help.asStringProvider(),
          positiveButtonText = R.string.call_now.asStringProvider(),
          negativeButtonText = R.string.cancel.asStringProvider(),
        )
      )
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  /**
   * The positive button acts on the type tag of the dialog currently in state. CONTACT_FI with no
   * known phone number fires nothing, and any other button fires nothing either.
   */
  fun onDialogClicked(type: DialogButton) {
    when (type) {
      DialogButton.POSITIVE -> {
        when (viewState.value.dialog?.first) {
          TwoFactorExternalAuthenticatorDialogType.CONTACT_FI -> viewState.value.institutionSupportPhoneNumber?.let {
            callInstitution.value = it
          }
          TwoFactorExternalAuthenticatorDialogType.NEEDS_HIGH_RISK -> {
            navigateOnHighRiskError.call()
          }
          TwoFactorExternalAuthenticatorDialogType.UNAUTHORIZED_USER -> {
            navigateOnUnauthorizedUser.call()
          }
          else -> {}
        }
      }
      else -> {}
    }
    // Placed after the when, so every button press closes the dialog, including after an event has
    // fired.
    dismissDialog()
  }

  fun onDialogCancelled() {
    dismissDialog()
  }

  /**
   * Public for the banner's own dismiss action, and also called before each submission.
   */
  fun onErrorAcknowledged() {
    viewState.update { it.copy(showErrorBanner = null) }
  }

  private fun dismissDialog() {
    viewState.update { it.copy(dialog = null) }
  }

  /**
   * Opens the list of enrolled methods so the user can choose another one.
   */
  fun tryAnotherWay() {
    navigation.navigate(
      NavDslDirection(
        TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.toTryAnotherWay,
        TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.Args
      )
    )
  }

  /**
   * Holds the dependencies shared by every ViewModel it builds; the per-screen values are passed
   * to create.
   */
  class Factory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val verifyAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
    private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    private val dispatchers: DispatcherProvider,
  ) {
    /**
     * The verificationCode argument becomes the state's authenticationCode, not the user-typed
     * verificationCode, which always starts empty.
     */
    fun create(verificationCode: String?, nickname: String?, entryPoint: TwoFactorEntryPoint, isSymantecAuth: Boolean): ViewModelProvider.Factory =
      viewModelFactory {
        TwoFactorExternalAuthenticatorViewModel(
          observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
          verifyAuthUseCase = verifyAuthUseCase,
          authenticationCode = verificationCode,
          enrollmentRepository = enrollmentRepository,
          entryPoint = entryPoint,
          nickname = nickname,
          isSymantecAuth = isSymantecAuth,
          dispatchers = dispatchers,
        )
      }
  }
}
