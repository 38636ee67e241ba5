/*
 * Shows the user's verified two-factor methods in a list and a setup row for each method that can
 * still be added, all driven by SettingsTwoFactorMethodsViewModel. onViewCreated first wires the
 * list and setup taps to the view model, then observes its view state, and render applies every
 * emission to views, dialogs and the delivery sheet. A graph-scoped high-risk view model carries
 * authorization state: NEEDS_CHECKED sends the user to the high-risk screen, and a denied or
 * cancelled result leaves. Dialog callbacks pass the pressed button to the view model, and
 * onResume sets the activity's background, drawer item and toolbar.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsTwoFactorMethodsBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewState
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.view.UserNavigation

/**
 * Lists the verified two-factor methods and the methods that can still be set up. The factory is
 * a constructor parameter, so the fragment is created through a FragmentFactory.
 */
class SettingsTwoFactorMethodsFragment(
  factory: SettingsTwoFactorMethodsViewModel.Factory,
) : Fragment(R.layout.fragment_settings_two_factor_methods),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Read by the delivery method bottom sheet, which is a child of this fragment.
   */
  val viewModel: SettingsTwoFactorMethodsViewModel by viewModels { factory.create() }

  // Scoped like the enrollment screens, so the high-risk flow shares its state with this screen.
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    SettingsDestinations.TwoFactorAuthMethods.id
  )

  /**
   * Read only from onViewCreated and from render, which runs in an observer tied to
   * viewLifecycleOwner, so it is used only while the view exists.
   */
  private val views by viewBindings(FragmentSettingsTwoFactorMethodsBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // A new controller is made for each view and is passed to render through the observer's
    // closure rather than kept in a field, so a recreated view never renders into the adapter of a
    // destroyed one.
    val controller = SettingsTwoFactorVerifiedMethodsController(
      setPrimaryClickListener = viewModel::onSetAsPrimaryEnrollment,
      removeClickListener = viewModel::onRemoveSelectedEnrollment,
      setHeaderPrimaryClickListener = viewModel::onSetPrimaryFromHeader,
    )
    with(views) {
      listVerifiedMethods.layoutManager = LinearLayoutManager(requireContext())
      listVerifiedMethods.adapter = controller.adapter
      // Each setup row only reports the tap; what opens next is decided by the view model and
      // arrives through its navigation or view state.
      setupEmail.setOnClickListener { viewModel.onSetupEmailClicked() }
      setupVoiceText.setOnClickListener { viewModel.onSetupVoiceTextClicked() }
      setupAuthy.setOnClickListener { viewModel.onSetupAuthyClicked() }
      setupAuthenticator.setOnClickListener { viewModel.onSetupAuthenticatorClicked() }
      setupSymantec.setOnClickListener { viewModel.onSetupSymantecClicked() }
    }

    // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Only
    // NEEDS_CHECKED, UNAUTHORIZED and CANCELLED cause an action; any other state is ignored.
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
      when (state) {
        HighRiskAuthorizationState.NEEDS_CHECKED -> {
          // The graph id passed is the same one this fragment's high-risk view model is scoped to.
          findNavController().safeNavigate(
            actionId = SettingsDestinations.TwoFactorAuthMethods.toHighRisk,
            args = HighRiskDestinations.Authorization.Args(
              scopedNavigationGraphId = SettingsDestinations.TwoFactorAuthMethods.id,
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

    // The whole screen is redrawn from each state, so the views never keep a value from an earlier
    // state.
    viewModel.viewState.observe(viewLifecycleOwner) { render(controller, it) }
    viewModel.navigation.observeWith(this)
    // No navigation happens here; the state is only reset, and moving to the high-risk screen is
    // left to the state observer above, which navigates on NEEDS_CHECKED.
    viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
    // The safe cast means nothing happens if the hosting activity does not implement the callback.
    viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
    // Removing the last verified method signs the user out.
    viewModel.signUserOut.observe(viewLifecycleOwner) {
      (requireActivity() as? UserNavigation)?.deleteUserFromSettings(SignOutReason.SignOut)
    }
  }

  private fun render(
    controller: SettingsTwoFactorVerifiedMethodsController,
    viewState: SettingsTwoFactorMethodsViewState,
  ) {
    with(views) {
      controller.verifiedMethodList = viewState.renderableMethods
      verifiedMethodsHeader.isVisible = viewState.showVerifiedHeader
      // The list follows the verified header's flag, so the header and its rows are always shown
      // or hidden together.
      listVerifiedMethods.isVisible = viewState.showVerifiedHeader
      addAMethodHeader.isVisible = viewState.showAddAMethodHeader
      // The divider separates two sections, so it shows only when both do; with no verified
      // methods but methods to add, it stays hidden.
      addAMethodDivider.isVisible = viewState.showAddAMethodHeader && viewState.showVerifiedHeader
      containerAddEmail.isVisible = viewState.showEmailSetup
      containerAddVoiceText.isVisible = viewState.showPhoneSetup
      containerAddAuthy.isVisible = viewState.showAuthySetup
      containerAddAuthenticator.isVisible = viewState.showExternalAppSetup
      containerAddSymantec.isVisible = viewState.showSymantecVipSetup
    }
    renderProgressDialog(viewState.progressDialogState, TAG_PROGRESS)
    renderConfirmationDialog(viewState.dialog?.second, TAG_DIALOG)
    renderDeliveryMethodSheet(viewState.showBottomSheetDialog)
  }

  /**
   * The sheet reads its choices from this fragment's view model, so it only has to be shown while a
   * phone or Authy method waits for a delivery method, and dismissed once one is chosen.
   */
  private fun renderDeliveryMethodSheet(show: Boolean) {
    // The sheet is found by tag in the child manager, so a sheet restored after recreation is
    // reused rather than shown twice. Show with no sheet opens one, hide with a sheet dismisses
    // it, and the other two cases change nothing.
    val sheet = childFragmentManager.findFragmentByTag(TAG_DELIVERY_METHOD) as? SettingsTwoFactorDeliveryMethodBottomSheetDialog
    if (show && sheet == null) {
      SettingsTwoFactorDeliveryMethodBottomSheetDialog().show(childFragmentManager, TAG_DELIVERY_METHOD)
    } else if (!show && sheet != null) {
      sheet.dismiss()
    }
  }

  /**
   * The tag is ignored; the view model alone knows which confirmation is showing and gets only the
   * button type.
   */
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
   * Runs on every resume, so returning from another screen restores this screen's toolbar and
   * drawer item. Unlike the casts elsewhere, these are hard casts: the activity must implement all
   * three interfaces or a ClassCastException is thrown.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = R.string.verification.asStringProvider(),
        navigationIcon = NavigationIcon.UpArrow,
      ),
    )
  }

  companion object {
    /**
     * Each dialog has its own tag so lookups by tag never mix up the progress dialog, the
     * confirmation dialog and the delivery sheet.
     */
    private const val TAG_DIALOG = "confirmationDialog"
    private const val TAG_PROGRESS = "progressDialog"
    private const val TAG_DELIVERY_METHOD = "deliveryMethodDialog"
  }
}
