/*
 * Runs the screen where a user enrolls a phone number for two-factor authentication and picks text
 * or call delivery. Each input is forwarded to the view model, which decides what happens next.
 * The view model's view state is rendered back into the same views. A second view model, shared
 * through the enrollment nav graph, reports high-risk authorization results: this screen either
 * opens that check or leaves when it fails. Dialog button and cancel events go back to the view
 * model, and onResume sets up the host activity's background, drawer and toolbar.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorPhoneEnrollmentFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewState

/**
 * The view-model factory comes in through the constructor, so instances have to be created by a
 * FragmentFactory that can supply it.
 */
class SettingsTwoFactorPhoneEnrollmentFragment(
  factory: SettingsTwoFactorPhoneEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_phone_enrollment_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Scoped to this fragment; factory.create() runs only the first time viewModel is read.
   */
  val viewModel: SettingsTwoFactorPhoneEnrollmentViewModel by viewModels { factory.create() }

  // Scoped to the enrollment nav graph so the high-risk flow shares its state.
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    SettingsDestinations.TwoFactorPhoneEnrollment.id
  )

  /**
   * The binding wraps the inflated layout, so it is only usable between view creation and view
   * destruction.
   */
  val views by viewBindings(SettingsTwoFactorPhoneEnrollmentFragmentBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    with(views) {
      countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeEntered(it) }
      // The "+" is drawn as a left drawable rather than typed text, so the string passed to
      // onCountryCodeEntered holds only what the user types; the 18dp vertical offset is converted
      // to pixels for the current screen density.
      countryCodeInput.setCompoundDrawables(
        TextDrawable(
          text = getString(R.string.plus),
          color = requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
          fontHeight = resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat(),
          verticalOffset = ViewUtil.dipToPixels(context, 18f).toInt(),
          bold = false,
          allCaps = false,
          typeface = "sans-serif-light",
        ),
        null,
        null,
        null,
      )
      // Every field and button only reports the event; enabling, selection and submission are all
      // decided in the view model and come back through render.
      phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneEntered(it) }
      textMessageContainer.setOnClickListener { viewModel.onTextClicked() }
      phoneCallContainer.setOnClickListener { viewModel.onPhoneCallClicked() }
      nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
      helpButton.setOnClickListener { viewModel.onHelpClicked() }
    }

    // Each emitted value is dialed as a phone number.
    viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }

    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { highRiskAuthorizationState ->
      when (highRiskAuthorizationState) {
        // The nav graph id passed in lets the high-risk screen resolve the same graph-scoped view
        // model, so its result reaches the observer here.
        HighRiskAuthorizationState.NEEDS_CHECKED -> {
          findNavController().safeNavigate(
            actionId = SettingsDestinations.TwoFactorPhoneEnrollment.toHighRisk,
            args =
              HighRiskDestinations.Authorization.Args(
                scopedNavigationGraphId =
                  SettingsDestinations.TwoFactorPhoneEnrollment.id,
              ),
          )
        }

        // A failed or abandoned authorization removes this screen; every other state is ignored.
        HighRiskAuthorizationState.UNAUTHORIZED,
        HighRiskAuthorizationState.CANCELLED,
        -> findNavController().popBackStack()

        else -> {
          // Do nothing.
        }
      }
    }

    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
    // The emitted value is unused; the event only resets the shared authorization view model.
    viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
    // The safe cast means nothing happens if the host activity does not implement the callback.
    viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
  }

  private fun render(viewState: SettingsTwoFactorPhoneEnrollmentViewState) {
    with(views) {
      // These fields both feed the view model and are written from its state, so the view state's
      // values, such as displayPhoneNumber, replace what the fields show.
      countryCodeInput.setTextIfChanged(viewState.countryCode)
      phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
      nextButton.setButtonEnabled(viewState.isNextEnabled)
      usCanadaLabel.visibility =
        if (viewState.shouldShowUsCanadaText) View.VISIBLE else View.GONE
      textSelectedButton.isChecked = viewState.isTextSelected
      callSelectedButton.isChecked = viewState.isPhoneCallSelected
      nextButton.showProgress(viewState.submitting)
      // Only the second element of the dialog pair is rendered, always under the
      // CONFIRMATION_DIALOG tag.
      renderConfirmationDialog(
        viewState.dialog?.second,
        CONFIRMATION_DIALOG,
      )
    }
  }

  /**
   * The tag is ignored because this screen shows only one confirmation dialog.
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
   * These are hard casts, so the host activity must implement all three callback interfaces or
   * this throws ClassCastException.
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
     * Shared tag for the confirmation dialog that render shows and whose events come back to the
     * dialog callbacks.
     */
    const val CONFIRMATION_DIALOG = "confirmationDialog"
  }
}
