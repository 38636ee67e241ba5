/*
 * Connects the two-factor serial-number enrollment screen to its view model in both directions.
 * User actions are passed to the view model as calls: navigating up, editing the serial number,
 * help, next, acknowledging an error and clicking dialog buttons. Each view state redraws the
 * whole screen through render, which covers the next button, the error banner, the serial-number
 * text and the confirmation dialog. Other view-model streams start a phone call, run navigation,
 * or pass high-risk-auth and unauthorized-user events to the hosting activity.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorSymantecEnrollmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings

class TwoFactorSymantecEnrollmentFragment(
    factory: TwoFactorSymantecEnrollmentViewModel.Factory
) : Fragment(R.layout.two_factor_symantec_enrollment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The factory comes in through the constructor, and viewModels only calls it when viewModel is
     * first accessed.
     */
    val viewModel: TwoFactorSymantecEnrollmentViewModel by viewModels { factory.create() }

    val views: TwoFactorSymantecEnrollmentBinding by viewBindings(TwoFactorSymantecEnrollmentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(views.header) {
            setOnNavigateUpListener(viewModel::onUpClicked)
            setUpEnabled(true)
        }
        with(views.serialNumberEditText) {
            // Every text change is sent to the view model, and render writes credentialId back
            // into this field, so the text goes in both directions.
            addAfterTextChangedListenerWithString { viewModel.setCredentialId(it) }
        }
        views.needHelpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        views.errorBanner.setOnErrorActionListener(viewModel::onErrorAcknowledged)

        viewModel.viewState.observe(
            viewLifecycleOwner,
            ::render
        )
        viewModel.callInstitution.observe(viewLifecycleOwner) { phone ->
            phone?.let {
                requireContext().callPhoneNumber(it)
            }
        }
        viewModel.navigation.observeWith(this)
        // The activity is cast with as?, so the event is dropped silently if the host does not
        // implement SignInTwoFactorVerificationCallbacks.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    private fun render(viewState: TwoFactorSymantecEnrollmentViewState) {
        with(views) {
            nextButton.setButtonEnabled(viewState.isNextEnabled)
            nextButton.showProgress(viewState.loading)
            // The banner is visible exactly when an error resource is set; the text is filled in
            // below.
            errorBanner.isVisible = viewState.showErrorBanner != null
            serialNumberEditText.setTextIfChanged(viewState.credentialId)
            viewState.showErrorBanner
                ?.let { resource -> errorBanner.showError(getString(resource)) }
        }

        // Only the second part of the dialog pair is passed, always under CONFIRMATION_DIALOG, and
        // null is passed when there is no dialog.
        renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this fragment shows dialogs only under CONFIRMATION_DIALOG.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
