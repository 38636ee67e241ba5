/*
 * Runs the screen where a user enters a two-factor verification code sent by SMS, voice call,
 * email or Authy. The parcelled screen arguments feed the view model factory and pick the header
 * text, while input, clicks and dialog buttons are forwarded to the view model. Each view state
 * emission is rendered back onto the views. One-shot outcomes such as completion, an existing
 * user, high-risk or unauthorized errors reach the host activity only when it implements
 * SignInTwoFactorVerificationCallbacks; otherwise they are silently dropped.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorVerificationFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewState
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

class TwoFactorVerificationFragment(
    factory: TwoFactorVerificationViewModel.Factory,
) : Fragment(R.layout.two_factor_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Built lazily on first access, in onViewCreated, and that build reads args, so the arguments
     * bundle must already be set by then.
     */
    val viewModel: TwoFactorVerificationViewModel by viewModels {
        factory.create(
            enrollmentId = args.enrollmentId,
            verificationType = args.verificationType,
            deliveryMethod = args.deliveryMethod,
            entryPoint = args.entryPoint,
        )
    }

    /**
     * The cast yields null when the key is absent or holds another type, and the !! then throws,
     * so the fragment must be started with these Args under exactly this key.
     */
    private val args: TwoFactorDestinations.TwoFactorVerificationScreen.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TwoFactorDestinations.TwoFactorVerificationScreen.Args)!!
    }

    val views by viewBindings(TwoFactorVerificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set up header views
        views.header.setOnNavigateUpListener { viewModel.onUpClicked() }

        // This is only the starting value; every render call replaces it with
        // viewState.isUpEnabled.
        views.header.setUpEnabled(true)

        //set up target field, button, links
        views.verifyCodeEditText.addAfterTextChangedListenerWithString(viewModel::setVerificationCode)
        // The keyboard Done action calls onVerifyClicked directly, so it is not gated by the
        // verify button's enabled state set in render.
        views.verifyCodeEditText.setIMEActionDoneListener { viewModel.onVerifyClicked() }

        views.verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }

        views.resendCodeButton.setOnClickListener { viewModel.onResendCodeClicked() }

        views.tryAnotherWayButton.setOnClickListener { viewModel.tryAnotherWay() }

        views.errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }

        //render state
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Progress is updated before render, on every emission, so the spinner follows loading
            // even when nothing else changes.
            views.verifyButton.showProgress(it.loading)

            render(it)
        }

        viewModel.navigation.observeWith(this)
        // The safe cast makes this a no-op when the host activity lacks the callbacks interface;
        // the same holds for the observers below.
        viewModel.verificationComplete.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorVerificationComplete(it)
        }
        viewModel.hideToolbar.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorSuccessHideToolbar()
        }
        viewModel.existingUserFound.observe(viewLifecycleOwner) { destinationId ->
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.existingUserFound(destinationId)
        }
        // A null provider is ignored, so no toast is shown for it.
        viewModel.resendToast.observe(viewLifecycleOwner) { messageProvider ->
            messageProvider?.let { showResendToast(it) }
        }

        viewModel.navigateOnHighRiskError.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }

        viewModel.navigateOnUnauthorizedUserError.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    /**
     * The header is picked from the fixed args rather than the view state, so it is redrawn
     * identically on each emission. For example, PHONE with VOICE shows the call subtext with
     * args.phone, while PHONE with any other delivery method leaves the header untouched.
     */
    private fun render(viewState: TwoFactorVerificationViewState) {
        when (args.verificationType) {
            VerificationType.PHONE -> {
                when (args.deliveryMethod) {
                    DeliveryMethod.SMS -> renderPhoneSmsHeader(args.phone)
                    DeliveryMethod.VOICE -> renderPhoneCallHeader(args.phone)
                    else -> {}
                }
            }

            VerificationType.EMAIL -> renderEmailHeader(args.email)
            // The Authy header is also filled from args.phone.
            VerificationType.AUTHY -> renderAuthyHeader(args.phone)
            else -> {}
        }

        views.verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
        views.tryAnotherWayButton.isVisible =
            viewState.shouldShowTryAnotherWay
        // The "or" separator shares the flag with the try-another-way button so the two appear and
        // hide together.
        views.or.isVisible = viewState.shouldShowTryAnotherWay
        views.header.setUpEnabled(viewState.isUpEnabled)

        // The banner is visible exactly when a message resource id is present, and that id is
        // resolved with getString.
        views.errorBanner.isVisible = viewState.showErrorBanner != null
        viewState.showErrorBanner?.let {
            views.errorBanner.showError(getString(it))
        }

        // Only the second element of the dialog pair is passed on, under the ERROR_DIALOG tag.
        renderConfirmationDialog(viewState.dialog?.second, ERROR_DIALOG)
    }

    /**
     * Same icon and title as the SMS header; only the subtext resource differs.
     */
    private fun renderPhoneCallHeader(phoneNumber: String?) {
        views.header.headerImage.setImageResource(R.drawable.icon_outline_message_with_padding)
        views.header.titleView.setText(R.string.confirm_phone_title)
        views.header.setSubText(getString(R.string.confirm_phone_call_subtext, phoneNumber))
    }

    private fun renderPhoneSmsHeader(phoneNumber: String?) {
        views.header.headerImage.setImageResource(R.drawable.icon_outline_message_with_padding)
        views.header.titleView.setText(R.string.confirm_phone_title)
        views.header.setSubText(getString(R.string.confirm_phone_sms_subtext, phoneNumber))
    }

    private fun renderEmailHeader(email: String?) {
        views.header.headerImage.setImageResource(R.drawable.icon_envelope)
        views.header.titleView.setText(R.string.confirm_email_title)
        views.header.setSubText(getString(R.string.confirm_email_subtext, email))
    }

    private fun renderAuthyHeader(code: String?) {
        views.header.headerImage.setImageResource(R.drawable.icon_authy_24_with_padding)
        views.header.titleView.setText(R.string.confirm_authy_title)
        views.header.setSubText(getString(R.string.confirm_authy_subtext, code))
    }

    /**
     * The tag is ignored, so a click on any dialog shown by this fragment goes to the same view
     * model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * The message is resolved against the current context only when the toast is shown.
     */
    private fun showResendToast(messageProvider: StringProvider) {
        Toast.makeText(
            requireContext(),
            messageProvider.provideString(requireContext()),
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        /**
         * Tag under which render shows the confirmation dialog.
         */
        const val ERROR_DIALOG = "verification error dialog"
    }
}
