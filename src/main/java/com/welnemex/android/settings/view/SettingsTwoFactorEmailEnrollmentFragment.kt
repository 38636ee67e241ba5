/*
 * Collects one e-mail address for two-factor code enrollment and submits it through the view
 * model, redrawing the field, next button and dialog from each view state. The view model can
 * signal that high-risk authorization is needed. The fragment then resets a view model shared
 * through navigation-graph scope and follows its state: it goes to the authorization destination
 * on NEEDS_CHECKED and pops back on UNAUTHORIZED or CANCELLED. An authentication failure is passed
 * to the activity if it implements TwoFactorUnauthorizedUserCallback. Help requests come back as a
 * phone number to dial.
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
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorEmailEnrollmentFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewState

/**
 * Takes the e-mail address to enroll for two-factor codes. The factory is a constructor
 * parameter, so the fragment is created through a FragmentFactory.
 */
class SettingsTwoFactorEmailEnrollmentFragment(
  factory: SettingsTwoFactorEmailEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_email_enrollment_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Created with no arguments, so the address starts from whatever the view model holds rather
   * than from navigation args.
   */
  val viewModel: SettingsTwoFactorEmailEnrollmentViewModel by viewModels { factory.create() }

  // Scoped to this destination so the high-risk flow shares its state with this screen.
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    SettingsDestinations.TwoFactorEmailEnrollment.id
  )

  /**
   * Bound to the layout given to the Fragment constructor; first used in onViewCreated.
   */
  val views by viewBindings(SettingsTwoFactorEmailEnrollmentFragmentBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    with(views) {
      // Every edit goes to setEmail, and render writes back only when the stored e-mail differs
      // from the field.
      emailEditText.addAfterTextChangedListenerWithString { viewModel.setEmail(it) }
      // The next button is a progress button: it takes its click through setOnButtonClickListener
      // and gets setButtonEnabled and showProgress in render.
      nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
      helpButton.setOnClickListener { viewModel.onHelpClicked() }
    }

    // The number emitted by callInstitution is dialed as given.
    viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }

    // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again with
    // the next one.
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
      when (state) {
        HighRiskAuthorizationState.NEEDS_CHECKED -> {
          // Passes this destination's id as scopedNavigationGraphId, the same id that scopes
          // highRiskAuthorizationViewModel.
          findNavController().safeNavigate(
            actionId = SettingsDestinations.TwoFactorEmailEnrollment.toHighRisk,
            args = HighRiskDestinations.Authorization.Args(
              scopedNavigationGraphId = SettingsDestinations.TwoFactorEmailEnrollment.id,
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

    // Each new view state is drawn by render.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
    // Only resets the shared state; navigation comes from the highRiskAuthorizationState observer
    // above.
    viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
    // Safe cast, so an activity without the callback ignores this event.
    viewModel.navigateToUnAuthenticatedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }
  }

  /**
   * A null e-mail is drawn as an empty field through orEmpty.
   */
  private fun render(viewState: SettingsTwoFactorEmailEnrollmentViewState) {
    with(views) {
      // Only changed text is written back, so the text listener does not loop into setEmail.
      emailEditText.setTextIfChanged(viewState.email.orEmpty())
      // Enabled and progress come from separate flags, so the view state decides whether a loading
      // button can still be tapped.
      nextButton.setButtonEnabled(viewState.isNextEnabled)
      nextButton.showProgress(viewState.loading)
    }
    // Only the second part of the dialog pair is rendered; a null pair gives the helper null.
    renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // The tag is ignored; only the button type is passed on.
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    // Cancelling calls dismissDialog here, where the other two-factor screens call
    // onDialogCancelled; the tag is ignored in both cases.
    viewModel.dismissDialog()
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
     * Tag for this screen's confirmation dialog. It is plainer than the tags on the other
     * enrollment screens, but still distinct from them.
     */
    const val CONFIRMATION_DIALOG = "confirmationDialog"
  }
}
