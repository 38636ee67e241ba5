/*
 * Shows an authenticator-app verification screen for two-factor sign-in and forwards user input to
 * a view model, which owns all screen logic. The view model is built from the navigation
 * arguments. Click, text and dialog events go to it, and its view state is redrawn whole by
 * render. One-off events from it (completion, existing user, high-risk, unauthorized, phone call)
 * are passed to the host activity or the phone dialer.
 */
package com.welnemex.android.auth.twofactor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorExternalAuthEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * The view-model factory is passed in through the constructor, so whatever creates this fragment
 * has to supply it. The Callbacks interface lets the confirmation dialog shown in render report
 * back here.
 */
class TwoFactorExternalAuthenticatorVerificationFragment(
    factory: TwoFactorExternalAuthenticatorViewModel.Factory,
) : Fragment(R.layout.two_factor_external_auth_enrollment_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    val views by viewBindings {
        TwoFactorExternalAuthEnrollmentFragmentBinding.bind(it)
    }

    // Navigation arguments are stored as a single parcelable in the fragment's arguments bundle.
    private val args: TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args by LazyValueHolder {
        // Throws if the arguments bundle is missing, or if the stored value is absent or of
        // another type, because of requireArguments and the non-null assertion.
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args)!!
    }

    /**
     * Created lazily on first access and scoped to this fragment, so the factory runs once per
     * fragment instance and args is read only then.
     */
    val viewModel by viewModels<TwoFactorExternalAuthenticatorViewModel> {
        factory.create(
            args.authenticationCode,
            args.nickname,
            args.entryPoint,
            args.symantecAuth
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.header.setOnNavigateUpListener {
            viewModel.onUpClicked()
        }

        views.copyCodeButton.setOnClickListener {
            val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Copies the full authenticationCode from the latest view state, not the
            // displayAuthCode shown on screen. The non-null assertion throws if no state has been
            // emitted yet.
            val clip = ClipData.newPlainText(
                "Authentication code",
                viewModel.viewState.value!!.authenticationCode
            )
            // If the clipboard service could not be cast, nothing is copied, but the toast below
            // still appears.
            clipboardManager?.setPrimaryClip(clip)
            Toast
                .makeText(requireContext(), R.string.copied, Toast.LENGTH_LONG)
                .show()
        }

        // Each edit goes to the view model, and render writes the state's code back through
        // setTextIfChanged, so the input and the state stay in step.
        views.verificationCodeInput.addAfterTextChangedListenerWithString {
            viewModel.updateVerificationCode(it)
        }
        // The keyboard Done action and the verify button both call the same view-model method.
        views.verificationCodeInput.setIMEActionDoneListener {
            viewModel.onVerificationClicked()
        }
        views.verifyButton.setOnButtonClickListener {
            viewModel.onVerificationClicked()
        }
        views.needHelpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }

        views.tryAnotherWayButton.setOnClickListener {
            viewModel.tryAnotherWay()
        }
        views.errorBanner.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }
        // All observers use the view's lifecycle, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.verificationComplete.observe(viewLifecycleOwner) {
            // If the host activity does not implement SignInTwoFactorVerificationCallbacks, the
            // safe cast yields null and the event is dropped.
            val callbacks = requireActivity() as? SignInTwoFactorVerificationCallbacks
            callbacks?.onTwoFactorVerificationComplete(it)
        }
        viewModel.existingUserFound.observe(viewLifecycleOwner) {
            val callbacks = requireActivity() as? SignInTwoFactorVerificationCallbacks
            callbacks?.existingUserFound(it)
        }
        viewModel.callInstitution.observe(viewLifecycleOwner) {
            requireContext().callPhoneNumber(it)
        }
        viewModel.navigateOnHighRiskError.observe(viewLifecycleOwner) {
            val callbacks = requireActivity() as? SignInTwoFactorVerificationCallbacks
            callbacks?.onTwoFactorNeedsHighRiskAuth()
        }
        viewModel.navigateOnUnauthorizedUser.observe(viewLifecycleOwner) {
            val callbacks = requireActivity() as? SignInTwoFactorVerificationCallbacks
            callbacks?.onTwoFactorUserUnAuthorized()
        }
    }

    /**
     * Sets every bound view from one state object, so rendering the same state twice leaves the
     * screen unchanged.
     */
    private fun render(viewState: TwoFactorExternalAuthenticatorViewState) {
        views.codeDisplay.text = viewState.displayAuthCode
        views.verificationCodeInput.setTextIfChanged(viewState.verificationCode)
        views.verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
        views.verifyButton.showProgress(viewState.loading)
        views.header.headerImage.setImageResource(viewState.icon)
        views.header.titleView.setText(viewState.title)
        views.header.setSubText(viewState.subtext?.provideString(requireContext()))
        views.header.setUpEnabled(viewState.isUpEnabled)
        views.codeDisplay.isVisible = viewState.shouldDisplayCode
        views.copyCodeButton.isVisible = viewState.shouldDisplayCode
        views.tryAnotherWayButton.isVisible = viewState.shouldShowTryAnotherWay
        views.or.isVisible = viewState.shouldShowTryAnotherWay
        // The banner is visible only while the state holds an error string resource, which is then
        // resolved and shown.
        views.errorBanner.isVisible = viewState.showErrorBanner != null
        viewState.showErrorBanner?.let {
            views.errorBanner.showError(getString(it))
        }
        // Only the second element of the dialog pair is used. The tag is this class's constant,
        // and both callback overrides below ignore the tag.
        renderConfirmationDialog(
            viewState = viewState.dialog?.second,
            tag = CONFIRMATION_DIALOG,
        )
    }

    /**
     * Forwards only the button type, so the view model decides what each dialog button means.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "externalAppAuthConfirmationDialog"
    }
}
