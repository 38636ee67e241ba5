/*
 * Displays the authenticator key received in the navigation args, lets the user copy it, and sends
 * the code typed from the authenticator app for verification. The args (code, enrollment id and
 * nickname) seed the view model. Its view state drives the key display, the input error, the
 * verify button and the dialog. A successful verification navigates to the common success screen,
 * configured here with Back as its primary action. As on the other enrollment screens, high-risk
 * authorization is coordinated through a view model shared by navigation-graph scope. An
 * authentication error is handed to the activity's TwoFactorUnauthorizedUserCallback if it has
 * one.
 */
package com.welnemex.android.settings.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorExternalAuthEnrollmentFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorAuthenticatorViewState
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.R as AuthR

/**
 * Shows the key to add to an authenticator app and checks the first code it generates. The
 * factory is a constructor parameter, so the fragment is created through a FragmentFactory.
 */
class SettingsTwoFactorExternalAuthenticatorVerificationFragment(
  factory: SettingsTwoFactorExternalAuthenticatorViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_external_auth_enrollment_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  // Navigation args are stored as a single parcelable in the fragment arguments.
  private val args: SettingsDestinations.TwoFactorExternalAppVerification.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? SettingsDestinations.TwoFactorExternalAppVerification.Args)!!
  }

  /**
   * The factory runs only when no view model is stored for this fragment, so the args are read
   * once for each view model instance.
   */
  val viewModel: SettingsTwoFactorExternalAuthenticatorViewModel by viewModels {
    factory.create(args.authenticationCode, args.enrollmentId, args.nickname)
  }

  // Scoped to this destination so the high-risk flow shares its state with this screen.
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    SettingsDestinations.TwoFactorExternalAppVerification.id
  )

  /**
   * Bound to the layout given to the Fragment constructor; first used in onViewCreated.
   */
  val views by viewBindings(SettingsTwoFactorExternalAuthEnrollmentFragmentBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    with(views) {
      // Reads viewState.value at click time, so the current code is copied. render hides this
      // button when authenticationCode is null.
      copyCodeButton.setOnClickListener {
        // The raw code is copied, not the grouped form shown on screen.
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // If the system service is not a ClipboardManager, nothing is copied, but the toast below
        // is still shown.
        clipboardManager?.setPrimaryClip(
          ClipData.newPlainText("Authentication code", viewModel.viewState.value.authenticationCode),
        )
        // Uses the copied string from the auth module's resources, imported as AuthR.
        Toast.makeText(requireContext(), AuthR.string.copied, Toast.LENGTH_LONG).show()
      }
      // Every edit goes to updateVerificationCode, and render writes back only changed text.
      verificationCodeInput.addAfterTextChangedListenerWithString { viewModel.updateVerificationCode(it) }
      // The verify button is a progress button, enabled and spun from the view state in render.
      verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }
    }

    // Success texts are resolved to strings here, while the colours are passed as attribute ids.
    // The success screen gets ready text but must resolve the colours against its own theme.
    viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
      // The toSuccess action carries SuccessNavigation.Back, so the success screen's primary
      // button is set to go back.
      findNavController().safeNavigate(
        SettingsDestinations.TwoFactorExternalAppVerification.toSuccess,
        CommonDestinations.Success.Args(
          configuration = SuccessViewConfiguration(
            title = resources.getString(R.string.youre_all_set),
            primaryButtonText = resources.getString(R.string.done),
            primaryMessage = resources.getString(R.string.two_step_verification_setup_success_title),
            secondaryMessage = resources.getString(AuthR.string.authenticator_app_two_factor_success_subtext),
          ),
          primaryNavigation = SuccessNavigation.Back,
          styling = SuccessViewStyling(
            screenTitle = resources.getString(R.string.setup),
            headerImage = R.drawable.graphic_generic_confirmation,
            headerColor = R.attr.body_text_completed_color,
            headerIcon = R.drawable.icon_check_24dp,
            headerIconColor = R.attr.body_text_completed_color,
            headerIconBackgroundColor = R.attr.primary_content_background_color),
        ),
      )
    }

    // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again with
    // the next one.
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
      when (state) {
        HighRiskAuthorizationState.NEEDS_CHECKED -> {
          // Passes this destination's id as scopedNavigationGraphId, the same id that scopes
          // highRiskAuthorizationViewModel.
          findNavController().safeNavigate(
            actionId = SettingsDestinations.TwoFactorExternalAppVerification.toHighRisk,
            args = HighRiskDestinations.Authorization.Args(
              scopedNavigationGraphId = SettingsDestinations.TwoFactorExternalAppVerification.id,
            ),
          )
        }
        // A denied or cancelled authorization leaves the screen.
        HighRiskAuthorizationState.UNAUTHORIZED,
        HighRiskAuthorizationState.CANCELLED,
        -> findNavController().popBackStack()

        else -> {
          // Do nothing.
        }
      }
    }

    // Each new view state is drawn by render; the copy handler above reads the latest value
    // directly instead.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    // Only resets the shared state; navigation comes from the state observer above.
    viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
    // Safe cast, so an activity without TwoFactorUnauthorizedUserCallback ignores the error.
    viewModel.handleAuthenticationError.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
  }

  /**
   * The grouped code follows displayAuthCode and the copy button follows authenticationCode.
   * Either can show without the other if only one of them is set.
   */
  private fun render(viewState: SettingsTwoFactorAuthenticatorViewState) {
    with(views) {
      codeDisplay.text = viewState.displayAuthCode
      codeDisplay.isVisible = viewState.displayAuthCode != null
      copyCodeButton.isVisible = viewState.authenticationCode != null
      // Writes the code back only when it differs, so the text listener is not fed an unchanged
      // value.
      verificationCodeInput.setTextIfChanged(viewState.verificationCode)
      verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
      verifyButton.showProgress(viewState.isLoading)
      // When inputError is null, the message is cleared and then the error area is turned off.
      // Otherwise the area is turned on first and then filled with the message.
      if (viewState.inputError == null) {
        verificationCodeContainer.setErrorIfChanged(null)
        verificationCodeContainer.isErrorEnabled = false
      } else {
        verificationCodeContainer.isErrorEnabled = true
        // inputError holds a string resource id, resolved here with getString.
        verificationCodeContainer.setErrorIfChanged(getString(viewState.inputError))
      }
    }
    // The dialog is rendered under this screen's tag, and a null dialog in the state is passed
    // through as null.
    renderConfirmationDialog(viewState.dialog, CONFIRMATION_DIALOG)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // Neither the button type nor the tag is passed on, so every dialog button reaches the same
    // view model handler.
    viewModel.onDialogClicked()
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  /**
   * Hard casts to the activity's callback interfaces throw a ClassCastException if the host lacks
   * any of them.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = R.string.setup.asStringProvider(),
        navigationIcon = NavigationIcon.UpArrow,
      ),
    )
  }

  companion object {
    /**
     * Tag for this screen's confirmation dialog, distinct from the other two-factor screens.
     */
    const val CONFIRMATION_DIALOG = "externalAppAuthConfirmationDialog"
  }
}
