/*
 * Shows the Authy delivery choices as three tappable rows plus a next button. Every tap goes to
 * the screen's view model, and the widgets are redrawn from each view state it publishes. The
 * e-mail, phone number and country code arrive in the navigation args and are handed to the view
 * model factory. A second view model, shared through navigation-graph scope, carries high-risk
 * authorization state. The screen resets it when the view model emits navigateToHighRiskAuth,
 * moves to the authorization destination on NEEDS_CHECKED, and pops back on UNAUTHORIZED or
 * CANCELLED. Clicks and cancels from the confirmation dialog are sent back to the view model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.launchAuthyAppDownload
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewState

/**
 * Lets the user pick how Authy codes are delivered (text, call or the Authy app) and sends the
 * enrollment. The factory is a constructor parameter, so the fragment is created through a
 * FragmentFactory.
 */
class SettingsTwoFactorAuthyDeliveryMethodsFragment(
  factory: SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_authy_delivery_methods_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  // Navigation args are stored as a single parcelable in the fragment arguments.
  private val args: SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args)!!
  }

  /**
   * The factory lambda runs only when viewModels has no stored instance, so args are read at first
   * creation. A recreated fragment gets the retained view model back without calling the factory
   * again.
   */
  val viewModel: SettingsTwoFactorAuthyDeliveryMethodsViewModel by viewModels {
    factory.create(args.email, args.phoneNumber, args.countryCode)
  }

  // Scoped to this destination so the high-risk flow shares its state with this screen.
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    SettingsDestinations.TwoFactorAuthyDeliveryMethods.id
  )

  /**
   * Binds the layout passed to the Fragment constructor; views is first used in onViewCreated,
   * after that layout exists.
   */
  val views by viewBindings(SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Clicks are set on the row containers and only reported to the view model. Which radio button
    // is checked is decided by the view state in render, not by the tap itself.
    with(views) {
      containerText.setOnClickListener { viewModel.onTextClicked() }
      containerPhoneCall.setOnClickListener { viewModel.onPhoneCallClicked() }
      containerAuthy.setOnClickListener { viewModel.onAuthyClicked() }
      // Opening the Authy download is done here with no view model call, so it leaves the selected
      // method unchanged.
      downloadAuthy.setOnClickListener { requireContext().launchAuthyAppDownload() }
      nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
    }

    // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and is
    // added again with the next view.
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
      when (state) {
        HighRiskAuthorizationState.NEEDS_CHECKED -> {
          // Passes this destination's id as scopedNavigationGraphId, the same id used to scope
          // highRiskAuthorizationViewModel above.
          findNavController().safeNavigate(
            actionId = SettingsDestinations.TwoFactorAuthyDeliveryMethods.toHighRisk,
            args = HighRiskDestinations.Authorization.Args(
              scopedNavigationGraphId = SettingsDestinations.TwoFactorAuthyDeliveryMethods.id,
            ),
          )
        }
        // A denied or cancelled authorization leaves enrollment by popping this screen.
        HighRiskAuthorizationState.UNAUTHORIZED,
        HighRiskAuthorizationState.CANCELLED,
        -> findNavController().popBackStack()

        else -> {
          // Do nothing.
        }
      }
    }

    // render is the one path from view state to widgets and runs again for each new state.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    // Other navigation the view model requests goes through observeWith with this fragment,
    // separate from the high-risk handling above.
    viewModel.navigation.observeWith(this)
    // The fragment only resets the shared view model here. Any navigation comes from the state
    // observer above reacting to that shared state.
    viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
    // Uses a safe cast, so an activity without TwoFactorUnauthorizedUserCallback ignores the
    // event.
    viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
  }

  /**
   * The text and call rows both show the same displayPhoneNumber.
   */
  private fun render(viewState: SettingsTwoFactorAuthyDeliveryMethodsViewState) {
    with(views) {
      smsRadioButton.isChecked = viewState.isTextSelected
      smsSubtext.text = viewState.displayPhoneNumber
      phoneCallRadioButton.isChecked = viewState.isPhoneSelected
      phoneCallSubtext.text = viewState.displayPhoneNumber
      authyRadioButton.isChecked = viewState.isAuthySelected
      nextButton.setButtonEnabled(viewState.isNextEnabled)
      // Enabled and progress are set from separate flags, so the view state alone decides whether
      // the button can be tapped while loading.
      nextButton.showProgress(viewState.loading)
    }
    // The tag is not checked in the dialog callbacks below, so any dialog reporting to this
    // fragment reaches the same view model handlers.
    renderConfirmationDialog(viewState.dialog, CONFIRMATION_DIALOG)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  /**
   * The activity is hard-cast to each callback interface, so an activity that lacks any of them
   * throws a ClassCastException on resume.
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
     * Tag for this screen's confirmation dialog; it differs from the tags used by the other
     * two-factor screens.
     */
    const val CONFIRMATION_DIALOG = "authyMethodsConfirmationDialog"
  }
}
