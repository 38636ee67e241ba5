/*
 * Runs the screen where the user types a two-factor verification code and submits or resends it.
 * Text edits, taps and dialog results go to SettingsTwoFactorVerificationViewModel, whose view
 * state drives render and whose one-shot events show toasts, open the success screen or notify the
 * activity. A HighRiskAuthorizationViewModel, kept in this destination's back stack entry, decides
 * whether to open high-risk authorization or to leave the screen. onResume sets up the host
 * activity's background, drawer and toolbar, so the activity must implement those callback
 * interfaces.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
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
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorVerificationFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewState

class SettingsTwoFactorVerificationFragment(
  factory: SettingsTwoFactorVerificationViewModel.Factory
) : Fragment(R.layout.settings_two_factor_verification_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * If the bundle has no entry under this key, or it holds another type, the safe cast gives null
   * and `!!` throws, so the screen must always be opened with these args.
   */
  internal val args by LazyValueHolder<SettingsDestinations.TwoFactorVerificationScreen.Args> {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? SettingsDestinations.TwoFactorVerificationScreen.Args)!!
  }

  // Scoped to the verification screen's back stack entry
  private val backStackEntry by lazy {
    // getBackStackEntry throws if this destination is not on the back stack; because the value is
    // lazy, this is checked only when the high-risk view model is first used.
    findNavController().getBackStackEntry(SettingsDestinations.TwoFactorVerificationScreen.id)
  }
  /**
   * The instance lives in the back stack entry's store, not the fragment's, so it outlives this
   * fragment's view and can be reached by screens scoped to this destination's id.
   */
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by createViewModelLazy(
    HighRiskAuthorizationViewModel::class,
    storeProducer = { backStackEntry.viewModelStore },
    factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
  )

  val views by viewBindings(SettingsTwoFactorVerificationFragmentBinding::bind)
  /**
   * The factory runs only on first access to viewModel, and that is when args is read, so the
   * arguments bundle must be set before then.
   */
  val viewModel: SettingsTwoFactorVerificationViewModel by createViewModelLazy(
    SettingsTwoFactorVerificationViewModel::class,
    storeProducer = { this.viewModelStore },
    factoryProducer = {
      factory.create(
        enrollmentId = args.enrollmentId,
        verificationType = args.verificationType,
        deliveryMethod = args.deliveryMethod,
        email = args.email,
        phone = args.phone,
        countryCode = args.countryCode
      )
    }
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each text change sends the whole current string, not a delta.
    views.verifyCodeEditText.addAfterTextChangedListenerWithString {
      viewModel.setVerificationCode(it)
    }
    // The keyboard's Done action and the button both lead to the same onVerifyClicked call.
    views.verifyCodeEditText.setIMEActionDoneListener {
      viewModel.onVerifyClicked()
    }
    views.verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }
    views.resendCodeButton.setOnClickListener { viewModel.onResendCodeClicked() }

    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    viewModel.navigation.observeWith(this)

    // A null resource id shows no toast.
    viewModel.sentCodeToast.observe(viewLifecycleOwner) { resId ->
      resId?.let { showSendToast(it) }
    }
    // The emitted value is a string provider, resolved with the current context for the secondary
    // message; primaryNavigation Back makes the success screen's button go back.
    viewModel.navigateToSuccess.observeNonNull(viewLifecycleOwner) {
      findNavController().safeNavigate(
        actionId = SettingsDestinations.TwoFactorVerificationScreen.toSuccess,
        args = CommonDestinations.Success.Args(
          SuccessViewConfiguration(
            title = resources.getString(R.string.youre_all_set),
            primaryButtonText = resources.getString(R.string.done),
            primaryMessage = resources.getString(R.string.two_step_verification_setup_success_title),
            secondaryMessage = it.provideString(requireContext())
          ),
          primaryNavigation = SuccessNavigation.Back,
          styling = SuccessViewStyling(
            resources.getString(R.string.setup),
            R.drawable.graphic_generic_confirmation,
            R.attr.body_text_completed_color,
            R.drawable.icon_check_24dp,
            R.attr.body_text_completed_color,
            R.attr.primary_content_background_color
          )
        )
      )
    }

    // Only the shared high-risk state is reset here; whatever state follows is handled by the
    // highRiskAuthorizationState observer below.
    viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
      highRiskAuthorizationViewModel.reset()
    }
    // If the activity does not implement TwoFactorUnauthorizedUserCallback, the safe cast gives
    // null and nothing happens.
    viewModel.handleAuthenticationError.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
      when (it) {
        // Passes this screen's id as the scope the high-risk flow shares its state with.
        HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
          actionId = SettingsDestinations.TwoFactorVerificationScreen.toHighRisk,
          args = HighRiskDestinations.Authorization.Args(
            scopedNavigationGraphId = SettingsDestinations.TwoFactorVerificationScreen.id
          )
        )

        // Both outcomes leave this screen by popping it; any other state changes nothing.
        HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
        else -> Unit // No-op
      }
    }
  }

  private fun showSendToast(resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG)
      .show()
  }

  /**
   * Writes every field on each state, so a state with no message sets the text to null rather than
   * keeping the old message.
   */
  private fun render(viewState: SettingsTwoFactorVerificationViewState) {
    views.message.text = viewState.message?.provideString(requireContext())
    views.verifyButton.isButtonEnabled = viewState.isVerifyEnabled
    views.verifyButton.showProgress(viewState.loading)
    // For example, a null inputError first clears the text and then turns the error area off; a
    // non-null one turns the area on before setting the text.
    if (viewState.inputError == null) {
      views.verifyCodeContainer.setErrorIfChanged(null)
      views.verifyCodeContainer.isErrorEnabled = false
    } else {
      views.verifyCodeContainer.isErrorEnabled = true
      // The `!!` is needed because inputError belongs to another class and is not smart-cast after
      // the null check.
      views.verifyCodeContainer.setErrorIfChanged(getString(viewState.inputError!!))
    }
    // Only the second element of the dialog pair is passed, always under the same tag.
    renderConfirmationDialog(
      viewState = viewState.dialog?.second,
      tag = CONFIRMATION_DIALOG_TAG
    )
  }

  /**
   * The tag is ignored because this screen shows dialogs under a single tag.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  companion object {
    const val CONFIRMATION_DIALOG_TAG = "confirmationDialogTag"
  }

  /**
   * The hard casts throw ClassCastException if the host activity lacks any of these interfaces;
   * because this runs on every resume, the toolbar and drawer are set again when the user comes
   * back from another screen.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as BackgroundImageCallbacks).run {
      showBackgroundImageAsSecondaryPage()
    }
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
      SelectableNavigationItem.Settings
    )
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        R.string.setup.asStringProvider(),
        navigationIcon = NavigationIcon.UpArrow
      )
    )
  }
}
