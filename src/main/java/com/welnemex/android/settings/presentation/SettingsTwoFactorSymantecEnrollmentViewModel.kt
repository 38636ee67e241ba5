/*
 * Drives a settings screen where the user types a Symantec credential ID and submits it, either as
 * a first enrollment or as a token added to an existing one. The constructor flag chooses which of
 * the two use cases onVerifySymantecClicked runs. Each use case reports a result through a
 * callback, which the ViewModel maps to navigation, a one-shot event or a dialog stored in
 * viewState. onDialogClicked reads that stored dialog's type to decide what its buttons do, then
 * clears it. The institution's phone number flows in from an observed use case and feeds only the
 * help dialog's call action.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.right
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
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

/**
 * isEnrolledSymantec is fixed for the ViewModel's lifetime, so a single instance only ever submits
 * through one of the two use cases.
 */
class SettingsTwoFactorSymantecEnrollmentViewModel(
  val institutionUseCase: ObservePrimaryInstitutionUseCase,
  val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
  val addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
  val dispatchers: DispatcherProvider,
  val isEnrolledSymantec: Boolean
) : ViewModel() {

  /**
   * Single source of UI state. Every change goes through update with a copy, so fields not named
   * in a given copy keep their previous values.
   */
  val viewState = NonNullMutableLiveData(SettingsTwoFactorSymantecEnrollmentViewState(null, null, null, null, false))
  val navigation = NavigationLiveEvent()
  /**
   * Carries the phone number to dial. It is only set when the help dialog's positive button is
   * pressed and a number is known.
   */
  val callInstitution = SingleLiveEvent<String>()
  /**
   * The high-risk and unauthorized results go out as one-shot events rather than dialogs. They
   * therefore never pass through onDialogClicked.
   */
  val navigateToHighRisk = SingleLiveEvent<Unit>()
  val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

  init {
    // Each new primary institution replaces only the phone number. Until the first emission
    // arrives, the help dialog's call button does nothing.
    institutionUseCase.observe().observeWithViewModel(this, dispatchers) { primaryInstitution ->
      viewState.update {
        it.copy(institutionPhoneNumber = primaryInstitution.phoneNumber)
      }
    }
  }

  /**
   * Dispatches on the constructor flag alone. Both branches require setCredentialId to have stored
   * an ID first.
   */
  fun onVerifySymantecClicked() {

    if (!isEnrolledSymantec) {
      enrollInSymantec()
    } else {
      addSymantecTokenToExistingEnrollment()
    }
  }

  /**
   * Sets loading before reading the ID. If credentialId is null, this throws IllegalStateException
   * rather than calling the use case.
   */
  private fun enrollInSymantec() {
    viewState.update {
      it.copy(loading = true)
    }
    val credentialId = viewState.value.credentialId
      ?: throw IllegalStateException("credentialId needed to submit enrollment")

    // The callback first turns loading back off for every result, then maps the result to exactly
    // one outcome.
    enrollSymantecUseCase.execute(TwoFactorSymantecEnrollmentUseCase.Params(credentialId)) { result ->
      viewState.update {
        it.copy(loading = false)
      }
      // Any earlier inputError is cleared before this result is handled. Only the enrollment
      // path does this; the add-token path leaves inputError untouched.
      onErrorAcknowledged()
      when (result) {
        is TwoFactorSymantecEnrollmentUseCase.Result.Success -> {
          // The same credentialId that was submitted is passed as the verification screen's
          // argument, not a value re-read from viewState.
          navigation.navigate(
            NavDslDirection(
              SettingsDestinations.TwoFactorSymantecEnrollment.toSymantecVerification,
              SettingsDestinations.TwoFactorSymantecVerification.Args(credentialId)
            )
          )
        }
        // Every dialog in this branch uses the DISMISS type. Pressing its button therefore only
        // closes it, through the else branch in onDialogClicked.
        TwoFactorSymantecEnrollmentUseCase.Result.DoSError -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }
        TwoFactorSymantecEnrollmentUseCase.Result.GenericFailure -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.oops_something_went_wrong.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }
        TwoFactorSymantecEnrollmentUseCase.Result.HighRiskError -> {
          navigateToHighRisk.call()
        }
        TwoFactorSymantecEnrollmentUseCase.Result.UnauthorizedUser -> {
          navigateToUserUnauthorized.call()
        }
        // This result shows the same invalid-ID message as CredentialIdInvalid below, so the user
        // cannot tell the two cases apart.
        TwoFactorSymantecEnrollmentUseCase.Result.CredentialAlreadyUsedForAnotherUser -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.the_credential_id_you_have_entered_is_not_valid.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }
        TwoFactorSymantecEnrollmentUseCase.Result.CredentialIdInvalid -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.the_credential_id_you_have_entered_is_not_valid.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }
        // This result and TooManyCredentials take their strings from the auth module's R. The
        // other dialogs here use the settings module's strings.
        TwoFactorSymantecEnrollmentUseCase.Result.UserAlreadyEnrolled -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = com.welnemex.android.auth.R.string.the_credential_id_you_entered_is_already_enrolled.asStringProvider(),
                positiveButton = com.welnemex.android.auth.R.string.ok.asStringProvider().right()
              )
            )
          }
        }
        TwoFactorSymantecEnrollmentUseCase.Result.TooManyCredentials -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = com.welnemex.android.auth.R.string.youve_reached_your_limit_of_credential_ids.asStringProvider(),
                positiveButton = com.welnemex.android.auth.R.string.ok.asStringProvider().right()
              )
            )
          }
        }
      }
    }
  }

  /**
   * Mirrors enrollInSymantec with the same loading and null-ID rules. Unlike that path, it does
   * not clear inputError when the result arrives.
   */
  private fun addSymantecTokenToExistingEnrollment() {
    viewState.update {
      it.copy(loading = true)
    }
    val credentialId = viewState.value.credentialId
      ?: throw IllegalStateException("credentialId needed to submit enrollment")

    addSymantecTokenUseCase.execute(
      TwoFactorSymantecAddTokenUseCase.Params(credentialId)
    ) { result ->
      viewState.update {
        it.copy(loading = false)
      }
      when (result) {
        // The add-token results are enum constants, so they are matched by equality rather than
        // with is checks.
        TwoFactorSymantecAddTokenUseCase.Result.SUCCESS -> {
          navigation.navigate(
            NavDslDirection(
              SettingsDestinations.TwoFactorSymantecEnrollment.toSymantecVerification,
              SettingsDestinations.TwoFactorSymantecVerification.Args(credentialId)
            )
          )
        }

        TwoFactorSymantecAddTokenUseCase.Result.NEEDS_HIGH_RISK -> {
          navigateToHighRisk.call()
        }

        TwoFactorSymantecAddTokenUseCase.Result.UNAUTHORIZED_USER -> {
          navigateToUserUnauthorized.call()
        }

        // Here the limit message and OK text come from the settings module's R. The enrollment
        // path's TooManyCredentials uses the auth module's R instead.
        TwoFactorSymantecAddTokenUseCase.Result.TOO_MANY_CREDENTIALS -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.youve_reached_your_limit_of_credential_ids.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }

        TwoFactorSymantecAddTokenUseCase.Result.CREDENTIAL_ALREADY_USED_FOR_THIS_USER -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.youve_already_added_this_credential_id.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }

        TwoFactorSymantecAddTokenUseCase.Result.GENERIC_FAILURE -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.oops_something_went_wrong.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }

        // This is the only result that uses NAVIGATE_TO_SECURITY_LIST. It shows the generic error
        // text, but pressing OK then opens the security list.
        TwoFactorSymantecAddTokenUseCase.Result.USER_NOT_ENROLLED -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.NAVIGATE_TO_SECURITY_LIST to ConfirmationDialogViewState(
                title = null,
                message = R.string.oops_something_went_wrong.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }

        // Two distinct results are grouped into one branch and share the invalid-ID message.
        TwoFactorSymantecAddTokenUseCase.Result.CREDENTIAL_ID_INVALID,
        TwoFactorSymantecAddTokenUseCase.Result.CREDENTIAL_ID_ALREADY_USED -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.the_credential_id_you_have_entered_is_not_valid.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }

        // Shows the same rate-limit message as the enrollment path's DoSError.
        TwoFactorSymantecAddTokenUseCase.Result.DOS_ERROR -> {
          viewState.update {
            it.copy(
              dialog = SettingsSymantecEnrollmentDialogType.DISMISS to ConfirmationDialogViewState(
                title = null,
                message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                positiveButton = R.string.ok.asStringProvider().right()
              )
            )
          }
        }
      }

    }
  }

  /**
   * Strips only the space character, so "1234 5678" is stored as "12345678". Tabs and other
   * whitespace are kept as typed.
   */
  fun setCredentialId(credentialId: String) {
    viewState.update {
      it.copy(
        // no whitespace
        credentialId = credentialId.replace(" ", "")
      )
    }
  }

  /**
   * Public so the screen can clear the error. It is also called from enrollInSymantec's callback
   * for every enrollment result.
   */
  fun onErrorAcknowledged() {
    viewState.update {
      it.copy(inputError = null)
    }
  }

  fun onUpClicked() {
    navigation.navigateBack()
  }

  /**
   * Unlike the result dialogs, this one has a title and both positive and negative buttons. Its
   * HELP type is what routes a positive press to callInstitution.
   */
  fun onHelpClicked() {
    viewState.update {
      it.copy(
        dialog = SettingsSymantecEnrollmentDialogType.HELP to ConfirmationDialogViewState(
          title = R.string.need_help.asStringProvider(),
          message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
          positiveButtonText = R.string.call_now.asStringProvider(),
          negativeButtonText = R.string.cancel.asStringProvider()
        )
      )
    }
  }

  /**
   * Reads the dialog type before dismissDialog nulls it. Swapping that order would make every
   * click fall into the empty else branch.
   */
  fun onDialogClicked(type: DialogButton) {
    when (viewState.value.dialog?.first) {
      SettingsSymantecEnrollmentDialogType.HELP -> {
        when (type) {
          DialogButton.POSITIVE -> {
            // With no phone number yet, the positive press only closes the dialog.
            viewState.value.institutionPhoneNumber?.let {
              callInstitution.value = it
            }
          }

          else -> {
            // do nothing
          }
        }
      }

      SettingsSymantecEnrollmentDialogType.NAVIGATE_TO_SECURITY_LIST -> {
        when (type) {
          DialogButton.POSITIVE -> {
            // The security list direction takes the Security destination's Args object, which
            // carries no values.
            navigation.navigate(
              NavDslDirection(
                SettingsDestinations.TwoFactorSymantecEnrollment.toSecurityList,
                SettingsDestinations.Security.Args
              )
            )
          }

          else -> {
            //do nothing
          }
        }
      }

      else -> {}
    }
    // Runs for every button and dialog type, so a dialog never stays in viewState after a click.
    dismissDialog()
  }

  /**
   * A cancel only clears the dialog. Even HELP or NAVIGATE_TO_SECURITY_LIST dialogs trigger no
   * call or navigation this way.
   */
  fun onDialogCancelled() {
    dismissDialog()
  }

  private fun dismissDialog() {
    viewState.update {
      it.copy(dialog = null)
    }
  }

  /**
   * Clears both use cases when the ViewModel is destroyed, whichever one this instance actually
   * used.
   */
  override fun onCleared() {
    super.onCleared()
    enrollSymantecUseCase.clear()
    addSymantecTokenUseCase.clear()
  }

  /**
   * Holds the dependencies the screens share. create adds the per-screen enrollment flag and
   * returns a ViewModelProvider.Factory that builds the ViewModel with all five values.
   */
  class Factory(
    private val institutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
    private val addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    fun create(
      isEnrolledSymantec: Boolean
    ): ViewModelProvider.Factory = viewModelFactory {
      SettingsTwoFactorSymantecEnrollmentViewModel(
        institutionUseCase = institutionUseCase,
        enrollSymantecUseCase = enrollSymantecUseCase,
        addSymantecTokenUseCase = addSymantecTokenUseCase,
        dispatchers = dispatchers,
        isEnrolledSymantec = isEnrolledSymantec
      )
    }
  }

}
