/*
 * Collects a phone number and a choice of text message or phone call for two-factor enrollment.
 * Every input and click is forwarded to the view model, and the screen is redrawn from the single
 * view state it publishes. onViewCreated wires the listeners before observing the view model's
 * streams, and render copies each state field into the views. Dialog button clicks come back
 * through the Callbacks interface to the same view model, and sign-in escalations go to the host
 * activity.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorPhoneEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.TextDrawable

class TwoFactorPhoneEnrollmentFragment(factory: TwoFactorPhoneEnrollmentViewModel.Factory) :
    Fragment(R.layout.two_factor_phone_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(TwoFactorPhoneEnrollmentFragmentBinding::bind)

    /**
     * The factory is only invoked when viewModel is first read, and viewModels keeps the instance
     * across configuration changes.
     */
    private val viewModel by viewModels<TwoFactorPhoneEnrollmentViewModel> { factory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.header.setOnNavigateUpListener(viewModel::onUpClicked)
        views.header.setUpEnabled(true)

        views.countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeEntered(it) }
        // The "+" is drawn as a left compound drawable rather than typed into the field, so the
        // string passed to onCountryCodeEntered never contains it.
        views.countryCodeInput.setCompoundDrawables(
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
            null
        )
        views.phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneEntered(it) }

        views.textMessageContainer.setOnClickListener { viewModel.onTextClicked() }
        views.phoneCallContainer.setOnClickListener { viewModel.onPhoneCallClicked() }

        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        views.helpButton.setOnClickListener { viewModel.onHelpClicked() }
        views.errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }

        // Each phone value emitted here hands that number to callPhoneNumber on the current
        // context.
        viewModel.callInstitution.observe(viewLifecycleOwner) { phone ->
            requireContext().callPhoneNumber(phone)
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    private fun render(state: TwoFactorPhoneEnrollmentViewState) {
        // The text listeners feed the view model, which emits a new state that comes back here.
        // Writing only changed text keeps that round trip from rewriting what the user just typed.
        views.countryCodeInput.setTextIfChanged(state.countryCode)

        // displayPhoneNumber can differ from the typed text, so the cursor is moved to the end
        // when the field is replaced.
        views.phoneNumber.setTextIfChangedAndSetCursorAtEnd(state.displayPhoneNumber)

        views.nextButton.setButtonEnabled(state.isNextEnabled)
        views.usCanadaLabel.visibility = if (state.shouldShowUsCanadaText) View.VISIBLE else View.GONE

        views.textSelectedButton.setChecked(state.isTextSelected)
        views.callSelectedButton.setChecked(state.isPhoneCallSelected)

        views.nextButton.showProgress(state.loading)
        // A null resource id hides the banner, while a non-null id both shows it and loads that
        // string as the message.
        views.errorBanner.visibility = if (state.showErrorBanner == null) View.GONE else View.VISIBLE
        state.showErrorBanner?.also { resId ->
            views.errorBanner.showError(getString(resId))
        }

        // Only the second element of the dialog pair is rendered, always under the
        // CONFIRMATION_DIALOG tag.
        renderConfirmationDialog(state.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this fragment shows a single dialog tag.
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
