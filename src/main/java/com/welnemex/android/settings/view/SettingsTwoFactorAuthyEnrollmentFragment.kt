/*
 * Collects the e-mail, country code and phone number for Authy enrollment, pushing every edit to
 * the view model and writing the view state back into the fields. Text flows into the view model
 * through after-text listeners and comes back through render, which writes only changed text, so
 * an unchanged value is not written back into its field. The view model also drives the help call,
 * the confirmation dialog and navigation. This screen has no high-risk authorization handling of
 * its own.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorAuthyEnrollmentFragmentBinding
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewState

/**
 * Takes the e-mail and phone number for an Authy enrollment, then hands them to the delivery
 * method screen. The factory is a constructor parameter, so the fragment is created through a
 * FragmentFactory.
 */
class SettingsTwoFactorAuthyEnrollmentFragment(
  factory: SettingsTwoFactorAuthyEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_authy_enrollment_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Created with no arguments, unlike the delivery screen, which receives the entered values
   * through its navigation args.
   */
  val viewModel: SettingsTwoFactorAuthyEnrollmentViewModel by viewModels { factory.create() }

  val views by viewBindings(SettingsTwoFactorAuthyEnrollmentFragmentBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Listeners are attached before the observers below, so the first render writes into fields
    // that already report edits. setTextIfChanged limits that to values that actually differ.
    with(views) {
      emailEditText.addAfterTextChangedListenerWithString { viewModel.onEmailUpdated(it) }
      countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeUpdated(it) }
      // The plus sign is drawn as a start drawable, not typed text, so it never reaches
      // onCountryCodeUpdated.
      countryCodeInput.setCompoundDrawables(
        TextDrawable(
          getString(R.string.plus),
          requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
          resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat(),
          ViewUtil.dipToPixels(context, 18f).toInt(),
          false,
          false,
          "sans-serif-light",
        ),
        null,
        null,
        null,
      )
      // Raw input goes to the view model; render writes the formatted displayPhoneNumber back into
      // this same field.
      phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneNumberUpdated(it) }
      nextButton.setOnClickListener { viewModel.onNextClicked() }
      // Help goes to the view model instead of dialing here. Dialing happens only when
      // callInstitution emits a number.
      helpButton.setOnClickListener { viewModel.onHelpClicked() }
    }

    // callPhoneNumber receives whatever value callInstitution emits; the fragment does no check of
    // its own.
    viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    // Navigation the view model requests is handled through observeWith with this fragment.
    viewModel.navigation.observeWith(this)
  }

  private fun render(viewState: SettingsTwoFactorAuthyEnrollmentViewState) {
    with(views) {
      emailEditText.setTextIfChanged(viewState.email)
      countryCodeInput.setTextIfChanged(viewState.countryCode)
      // The number comes back formatted for display, so the cursor is put back at the end.
      phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
      // Uses plain isEnabled, unlike the progress buttons on the other screens; this next button
      // shows no loading state.
      nextButton.isEnabled = viewState.isNextEnabled
      // isVisible set to false uses GONE, so the layout closes the gap when the US/Canada hint is
      // hidden.
      countryCodeTextView.isVisible = viewState.shouldShowUsCanadaText
    }
    // dialog is a pair, and only its second part is rendered. A null pair passes null to the
    // helper.
    renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
  }

  /**
   * The tag is ignored; only the button type is passed on.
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
     * Tag for this screen's confirmation dialog, distinct from the other enrollment screens.
     */
    const val CONFIRMATION_DIALOG = "authyEnrollmentConfirmationDialog"
  }
}
