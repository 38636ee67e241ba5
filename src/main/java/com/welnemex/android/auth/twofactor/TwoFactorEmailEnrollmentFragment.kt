/*
 * Connects an email-entry screen for two-factor enrollment to its view model. Text edits, button
 * taps and error-banner actions go to the view model, and each emitted view state is rendered back
 * into the bound views. Separate observable streams start a phone call, navigation, or a callback
 * on the hosting activity for high-risk auth or an unauthorized user. Dialog clicks and
 * cancellations arrive through the callbacks interface and are passed on to the view model.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorEmailEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

class TwoFactorEmailEnrollmentFragment(
    factory: TwoFactorEmailEnrollmentViewModel.Factory,
) : Fragment(R.layout.two_factor_email_enrollment_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {
  /**
   * The factory runs only when no view model is already stored for this fragment, so a retained
   * instance survives configuration changes.
   */
  val viewModel: TwoFactorEmailEnrollmentViewModel by viewModels {
    factory.create()
  }

  val views: TwoFactorEmailEnrollmentFragmentBinding by viewBindings(TwoFactorEmailEnrollmentFragmentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(views) {
      header.setOnNavigateUpListener(viewModel::onUpClicked)
      header.setUpEnabled(true)
      emailEditText.addAfterTextChangedListenerWithString(viewModel::setEmail)
      needHelpButton.setOnClickListener { viewModel.onHelpClicked() }
      nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
      errorBanner.setOnErrorActionListener(viewModel::onErrorAcknowledged)
    }

    // Observers are bound to the view lifecycle, so no events reach the binding after the view is
    // destroyed.
    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }
    viewModel.navigation.observeWith(this)
    // The safe cast drops the event if the host activity does not implement the callbacks.
    viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
      (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
    }
    viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
      (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
    }
  }

  private fun render(viewState: TwoFactorEmailEnrollmentViewState) {
    views.nextButton.setButtonEnabled(viewState.isNextEnabled)
    views.emailEditText.setTextIfChanged(viewState.email)
    views.nextButton.showProgress(viewState.loading)
    // A null resource id hides the banner, and a non-null one shows it with that string.
    views.errorBanner.isVisible = viewState.showErrorBanner != null
    viewState.showErrorBanner?.let { views.errorBanner.showError(getString(it)) }
    // Only the pair's second element is rendered, always under the one fixed tag.
    renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // The tag is ignored because this screen shows only one dialog tag.
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  companion object {
    const val CONFIRMATION_DIALOG = "confirmationDialog"
  }
}
