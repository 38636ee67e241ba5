/*
 * Shows the security settings screen: five rows navigate to username, password, passcode, devices
 * and two-factor destinations, and there are two switches, one for allowing screenshots and one
 * for biometric sign-in. The view model's viewState drives row visibility, the screenshots switch
 * and a confirmation dialog, and dialog button and cancel callbacks are passed back to it.
 * Biometric sign-in uses a BiometricPrompt built in onCreate, and the BiometricCallback methods
 * write the in-app biometric flags. When the enrollBiometrics event fires, a saved flag is set
 * before the device enrollment screen opens, and onResume reads that flag when the user returns.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import arrow.core.getOrElse
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.savedInstanceState
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsSecurityBinding
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangePasscode
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangePassword
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangeUsernameProcess
import com.welnemex.android.settings.navigation.SettingsDestinations.Devices
import com.welnemex.android.settings.navigation.SettingsDestinations.Security
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthMethods
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModel
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import kotlinx.parcelize.Parcelize

class SettingsSecurityFragment(
    val biometricUtil: BiometricUtil,
    val inAppBiometricAuthManager: InAppBiometricAuthManager,
    val userAuthRepository: UserAuthRepository,
    val factory: SettingsSecurityViewModelFactory,
) : Fragment(R.layout.fragment_settings_security), BiometricUtil.BiometricCallback, ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Records whether the user was sent to device biometric enrollment, so onResume can tell a
   * return from enrollment apart from any other resume; it starts as false.
   */
  @Parcelize
  data class SavedState(var attemptingToEnrollBiometrics: Boolean): Parcelable

  private var savedState: SavedState by savedInstanceState(SavedState(false))

  private val views by viewBindings(FragmentSettingsSecurityBinding::bind)

  private lateinit var biometricPrompt: BiometricPrompt

  /**
   * Resolved once. It is null when the parent is not a SettingsDualPaneFragment, and onResume uses
   * that null to decide whether this fragment sets the activity toolbar itself.
   */
  private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
    (parentFragment as? SettingsDualPaneFragment)?.viewModel
  }

  private val viewModel: SettingsSecurityViewModel by viewModels { factory.create() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment serves as both host and callback. Because the field is lateinit,
    // listenForBiometrics must not run before onCreate.
    biometricPrompt = biometricUtil.createBiometricPrompt(this, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    views.changeUsername.setOnNavigationClickListener {
      findNavController().safeNavigate(
        Security.toChangeUsername,
        ChangeUsernameProcess.Args
      )
    }

    views.changePassword.setOnNavigationClickListener {
      findNavController().safeNavigate(
        Security.toChangePassword,
        ChangePassword.Args
      )
    }

    views.changePasscode.setOnNavigationClickListener {
      findNavController().safeNavigate(Security.toChangePasscode, ChangePasscode.Args)
    }

    views.devicesRow.setOnNavigationClickListener {
      findNavController().safeNavigate(Security.toDevices, Devices.Args)
    }

    views.twoFactorRow.setOnNavigationClickListener {
      findNavController().safeNavigate(Security.toTwoFactorAuthMethods, TwoFactorAuthMethods.Args)
    }

    // The row label is built from a themed hint attribute, lower-cased and inserted into
    // change_arg.
    views.changeUsername.text =
      getString(R.string.change_arg,
        requireContext().getStringFromAttr(R.attr.username_input_field_hint).toLowerCase())

    views.allowScreenshotsLabel.text = getString(R.string.show_app_content_message,
      requireContext().getStringFromAttr(R.attr.institution_name))

    // Tapping anywhere on the container toggles the switch, which fires the checked-change
    // listener below and reports the new value to the view model.
    views.allowScreenshotsContainer.setOnClickListener { views.allowScreenshotsSwitch.toggle() }

    views.allowScreenshotsSwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.onScreenshotsToggled(isChecked)
    }

    // The whole biometric row is hidden when the device reports no biometric authentication
    // available.
    views.biometricSignInContainer.isVisible =
      biometricUtil.isBiometricAuthAvailableOnDevice()

    // When the switch is off and biometrics are enrolled, this shows the prompt; with none
    // enrolled, the view model decides what follows. When the switch is on, a tap disables
    // biometric sign-in at once with no prompt.
    views.biometricSignInContainer.setOnSingleClickListener {
      if (!views.biometricSignInSwitch.isChecked) {
        if (biometricUtil.hasEnrolledBiometricsOnDevice()) {
          listenForBiometrics()
        } else {
          viewModel.onBiometricToggled()
        }
      } else {
        inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
        views.biometricSignInSwitch.isChecked = false
      }
    }

    views.biometricSignInSwitch.isChecked =
      inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()

    // The flag is set before leaving for enrollment, so the next onResume knows to re-check the
    // device.
    viewModel.enrollBiometrics.observe(viewLifecycleOwner) {
      savedState.attemptingToEnrollBiometrics = true
      biometricUtil.enrollBiometricsOnDevice(requireContext())
    }

    viewModel.unauthorizedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }

    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      TransitionManager.beginDelayedTransition(views.root as ViewGroup)
      // Only the second element of the dialog pair is rendered, under TAG_DIALOG.
      renderConfirmationDialog(state.dialog?.second, TAG_DIALOG)

      views.changeUsername.isVisible = state.showUsernameManagement
      views.changePassword.isVisible = state.showPasswordManagement
      // Setting isChecked fires the listener, which calls onScreenshotsToggled. The guard keeps an
      // unchanged state from reporting the same value back to the view model.
      if (views.allowScreenshotsSwitch.isChecked != state.screenshotsAllowed) views.allowScreenshotsSwitch.isChecked = state.screenshotsAllowed
      // Both the header and the row appear only when the two-factor text is present. When it is
      // absent, the description falls back to an empty argument.
      views.verificationOptionsHeader.isVisible = state.twoFactorEnrollmentText.nonEmpty()
      views.twoFactorRow.isVisible = state.twoFactorEnrollmentText.nonEmpty()
      views.twoFactorRowDescription.text =
        getString(R.string.enabled_for_two_factor_verification,
          state.twoFactorEnrollmentText.getOrElse { "" })
    }
  }

  /**
   * Any prompt already showing is cancelled first, then a new authentication is posted 700 ms
   * later.
   */
  private fun listenForBiometrics() {
    biometricUtil.cancelAuthentication(biometricPrompt)
    HandlerUtil.postDelayed({
      biometricUtil.authenticate(biometricPrompt, true)
    }, 700L)
  }

  override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()
  override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

  override fun onResume() {
    super.onResume()
    // Only a standalone screen sets the activity toolbar. Inside the dual pane, the parent owns
    // the toolbar.
    if (dualPaneViewModel == null) {
      (requireActivity() as ToolbarCallbacks)
        .toolbarViewModel
        .updateToolbarConfiguration(
          ToolbarConfiguration.Standard(
            title = StringProvider.stringProviderForResource(R.string.security_settings),
            navigationIcon = NavigationIcon.UpArrow
          )
        )
    }

    (requireActivity() as NavigationDrawerCallbacks)
      .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)

    // The switch requires both device enrollment and the app flag. If biometrics were removed from
    // the device, the switch shows off on return even though the app flag stays true.
    views.biometricSignInSwitch.isChecked =
      biometricUtil.hasEnrolledBiometricsOnDevice() && inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()

    /*
    * Happens when the user presses the button to manage biometrics
    * Once they return, we want to make sure biometrics is enabled
    * on the user's device.
    */
    if (savedState.attemptingToEnrollBiometrics) {
      // While the passcode screen should show, the flag is kept so a later resume retries. For
      // example, on a return from enrollment that needs the passcode, the flag stays true; the
      // resume after the passcode clears it and starts the prompt if enrollment now exists.
      if (!userAuthRepository.shouldShowPasscode()) {
        savedState.attemptingToEnrollBiometrics = false
        if (biometricUtil.hasEnrolledBiometricsOnDevice())
          listenForBiometrics()
      }
    }
  }

  companion object {
    /**
     * The tag names the rendered dialog. The dialog callbacks ignore it when forwarding to the
     * view model.
     */
    private const val TAG_DIALOG = "Two_Factor_Reset"
  }

  override fun onBiometricFatalError(errorString: String) {
    Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
  }

  /**
   * This takes the same path as tapping the row with nothing enrolled.
   */
  override fun onBiometricNoEnrolledBiometricsError() {
    viewModel.onBiometricToggled()
  }

  /**
   * Only the switch is unchecked; the stored in-app flag is left unchanged.
   */
  override fun onBiometricAuthenticationError() {
    views.biometricSignInSwitch.isChecked = false
  }

  /**
   * A cancellation counts as having prompted the user and turns biometric sign-in off. The switch
   * itself is not updated here.
   */
  override fun onBiometricAuthenticationCancelled() {
    inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
    inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
  }

  /**
   * Success stores both flags, checks the switch and announces the change for accessibility
   * services.
   */
  override fun onBiometricAuthenticationSucceeded() {
    inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
    inAppBiometricAuthManager.setBiometricAuthIntoApp(true)
    views.biometricSignInSwitch.isChecked = true
    AccessibilityUtil.fireAnnouncementEvent(
      context,
      view,
      getText(R.string.biometric_sign_in_enabled)
    )
  }

  /**
   * A single failed attempt changes nothing. Only the error, cancel and success callbacks update
   * state.
   */
  override fun onBiometricAuthenticationFailed() {
    // no-op
  }
}
