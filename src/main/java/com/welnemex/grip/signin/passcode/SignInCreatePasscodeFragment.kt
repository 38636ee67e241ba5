/*
 * Hosts the passcode-creation step of sign-in, where the user taps digits on a number pad and can
 * then opt into biometric sign-in. Taps and biometric or dialog outcomes are forwarded to an
 * activity-scoped view model, whose view state is drawn by render and whose enteredPasscode step
 * drives accessibility announcements. When the state asks for a biometric prompt, the fragment
 * either starts authentication or shows a dialog offering device enrollment. After the user
 * returns from enrollment, onResume checks the device again and reports the result. Several
 * callbacks read the attemptingToEnrollBiometrics flag to pick which view model event to send.
 */
package com.welnemex.grip.signin.passcode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.widget.passcode.NumberPad
import com.welnemex.grip.widget.passcode.PasscodeCirclesContainerView
import javax.inject.Inject

/**
 * Asks the user to create passcode.
 */
class SignInCreatePasscodeFragment : BaseFragment(), BiometricUtil.BiometricCallback,
    ConfirmationDialogFragment.Callbacks {
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Scoped to the activity through the injected factory, so the same instance is shared with
     * other fragments of that activity.
     */
    private val viewModel: SignInPasscodeViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var inAppBiometricAuthManager: InAppBiometricAuthManager

    lateinit var errorView: SignInErrorView
    lateinit var numberPad: NumberPad
    lateinit var passcodeHeaderText: TextView
    lateinit var circleContainerView: PasscodeCirclesContainerView

    lateinit var biometricPrompt: BiometricPrompt

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.enteredPasscode.observe(viewLifecycleOwner) { enteredPasscode ->
            enteredPasscode?.let {
                fireAccessibilityEvent(enteredPasscode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, before any view exists, and reused by every
        // listenForBiometrics call; this fragment is passed in both roles.
        biometricPrompt = biometricUtil.createBiometricPrompt(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_passcode, container, false)

        errorView = view.findViewById(R.id.error_view)
        numberPad = view.findViewById(R.id.passcode_numberpad)
        passcodeHeaderText = view.findViewById(R.id.passcode_header)
        circleContainerView = view.findViewById(R.id.circles_container)
        // Four circles, although render gives distinct descriptions only for 1 to 3 digits; at 4
        // digits the description falls back to passcode_empty.
        circleContainerView.setMaxNumberOfCircles(4)

        errorView.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }

        // The fingerprint key is hidden, so onFingerprintPressed is not expected to run; if it
        // does, error() throws IllegalStateException.
        numberPad.showFingerprintButton(false)
        numberPad.isEnabled = true
        numberPad.setOnNumPadClickListener(
            object : NumberPad.OnNumPadClickListener {
                override fun onNumberEntered(number: String) {
                    // The pad reports digits as strings; a string that is not a number would make
                    // toInt throw NumberFormatException.
                    viewModel.onDigitEntered(number.toInt())
                }

                override fun onBackPressed() {
                    viewModel.onBackspaceClicked()
                }

                override fun onFingerprintPressed() {
                    error(
                        "There is no biometric auth option in the Sign In flow.",
                    )
                }
            },
        )
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The title is set only when the host context is an Activity; otherwise nothing changes.
        val activity: Activity? = if (context is Activity) context else null
        activity?.title = getString(R.string.create_your_passcode)
    }

    override fun onResume() {
        super.onResume()
        focusFirstElement()
        // Runs on every resume, which includes returning from the system enrollment screen opened
        // in onDialogPositiveClicked, so a pending enrollment attempt is resolved against the
        // device's current state.
        if ((viewModel.viewState.value as SignInPasscodeViewStateProvider).passcodeState.attemptingToEnrollBiometrics) {
            if (biometricUtil.hasEnrolledBiometricsOnDevice()) {
                viewModel.onBiometricsEnrolled()
            } else {
                viewModel.onBiometricsNotEnrolled()
            }
        }
    }

    /**
     * Focus priority: a visible error first, then the header after a 500 ms delay when touch
     * exploration is on, then the first number key when the view is not in touch mode.
     */
    fun focusFirstElement() {
        if (errorView.visibility != View.GONE) {
            errorView.requestFocus()
        } else if (AccessibilityUtil.isTouchExplorationEnabled(context)) {
            AccessibilityUtil.delayedEventFocusForAccessibility(passcodeHeaderText, 500)
        } else if (view?.isInTouchMode == false) {
            AccessibilityUtil.focusForAccessibility(numberPad.mNumberPadNumbers[0])
        }
    }

    private fun render(viewState: SignInPasscodeViewStateProvider) {
        val passcodeState = viewState.passcodeState
        // A non-null error string shows the error view; a missing error or a null string hides it.
        passcodeState.error?.provideString(requireContext())?.let {
            errorView.showError(it)
        } ?: run {
            errorView.hideError()
        }

        // The listening check keeps a re-render from starting another prompt or dialog while
        // authentication is already running.
        if (passcodeState.showingBiometricPrompt && passcodeState.isListeningForBiometrics == false) {
            showBiometricAuthDialogFragment()
        }
        passcodeHeaderText.text = passcodeState.headerText.provideString(requireContext())
        circleContainerView.setNumberOfFilledCircles(passcodeState.enteredDigits)
        // For example, enteredDigits of 2 yields passcode_two_entered; 0 and any value outside 1
        // to 3 both give passcode_empty.
        circleContainerView.contentDescription =
            when (passcodeState.enteredDigits) {
                1 -> getString(R.string.passcode_one_entered)
                2 -> getString(R.string.passcode_two_entered)
                3 -> getString(R.string.passcode_three_entered)
                0 -> getString(R.string.passcode_empty)
                else -> getString(R.string.passcode_empty)
            }
    }

    /**
     * Announces over the circles which step finished; after the first entry, focus also moves to
     * the header so the next instruction is read.
     */
    private fun fireAccessibilityEvent(passcodeStep: SignInPasscodeModelState.PasscodeStep) {
        val announcement =
            when (passcodeStep) {
                SignInPasscodeModelState.PasscodeStep.INITIAL -> getString(R.string.passcode_entered)
                SignInPasscodeModelState.PasscodeStep.CONFIRMATION -> getString(R.string.passcode_confirmed)
            }
        AccessibilityUtil.fireAnnouncementEvent(requireContext(), circleContainerView, announcement)

        if (passcodeStep == SignInPasscodeModelState.PasscodeStep.INITIAL) {
            AccessibilityUtil.focusForAccessibility(passcodeHeaderText)
        }
    }

    /**
     * The device is checked again here, so a prompt request on a device without biometrics becomes
     * the enrollment offer.
     */
    private fun showBiometricAuthDialogFragment() {
        if (!biometricUtil.hasEnrolledBiometricsOnDevice()) {
            showRequestEnrollBiometricsDialog()
        } else {
            listenForBiometrics()
        }
    }

    /**
     * Marks the user as prompted and tells the view model an enrollment attempt is under way
     * before the system enrollment screen opens, so onResume can finish the flow on return.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG -> {
                inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
                viewModel.onAttemptToEnrollBiometrics()
                biometricUtil.enrollBiometricsOnDevice(requireActivity())
            }
        }
    }

    /**
     * Declining still counts as having been prompted, so the offer is recorded as answered.
     */
    override fun onDialogNegativeClicked(tag: String?) {
        when (tag) {
            TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG -> {
                inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
                viewModel.onBiometricEnrollmentDialogDismissed()
            }
        }
    }

    override fun onBiometricFatalError(errorString: String) {
        Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
    }

    /**
     * An error or dismissal goes to a different view model event depending on whether it followed
     * an enrollment attempt.
     */
    override fun onBiometricAuthenticationError() {
        if ((viewModel.viewState.value as SignInPasscodeViewStateProvider).passcodeState.attemptingToEnrollBiometrics) {
            viewModel.onBiometricPromptDismissedAfterEnrollingBiometrics()
        } else {
            viewModel.onBiometricPromptDismissed()
        }
    }

    override fun onBiometricNoEnrolledBiometricsError() {
        showRequestEnrollBiometricsDialog()
    }

    /**
     * A single failed match changes no state.
     */
    override fun onBiometricAuthenticationFailed() {
        // no-op
    }

    /**
     * Cancelling saves biometric sign-in as off and the user as prompted, without notifying the
     * view model.
     */
    override fun onBiometricAuthenticationCancelled() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
    }

    /**
     * The view model is told first, then the preferences are saved as enabled, and the change is
     * announced for accessibility users.
     */
    override fun onBiometricAuthenticationSucceeded() {
        if ((viewModel.viewState.value as SignInPasscodeViewStateProvider).passcodeState.attemptingToEnrollBiometrics) {
            viewModel.onBiometricAuthEnabledAfterEnrollingBiometrics()
        } else {
            viewModel.onBiometricAuthEnabled()
        }
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(true)
        AccessibilityUtil.fireAnnouncementEvent(
            requireContext(),
            view,
            getString(R.string.biometric_sign_in_enabled),
        )
    }

    private fun listenForBiometrics() {
        // The view model is informed after authentication starts, which sets the listening state
        // that render checks.
        biometricUtil.authenticate(biometricPrompt, true)
        viewModel.onListenForBiometrics()
    }

    private fun showRequestEnrollBiometricsDialog() {
        // The view model is notified on every call, but the dialog is added only if one with this
        // tag is not already attached, so repeated renders or callbacks do not stack dialogs.
        viewModel.onNoBiometricsEnrolledOnDevice()
        if (findRequestEnrollBiometricsDialog() == null) {
            // The dialog cannot be cancelled, so the user must choose enroll or no thanks; the
            // choice comes back through the dialog callbacks, matched by tag.
            ConfirmationDialogFragment
                .Builder(
                    R.string.enroll_a_biometric_to_sign_in_faster,
                    R.string.enroll,
                ).withTitleResId(R.string.less_effort_faster_sign_ins)
                .withNegativeResId(R.string.no_thanks)
                .setCancelable(false)
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG)
        }
    }

    /**
     * Returns null when no fragment has the tag.
     */
    private fun findRequestEnrollBiometricsDialog(): DialogFragment? =
        childFragmentManager.findFragmentByTag(TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG) as DialogFragment?

    companion object {
        // One tag is shared by show, find and the positive and negative dialog handlers; changing
        // it in one place breaks the others.
        private const val TAG_REQUEST_ENROLL_BIOMETRICS_DIALOG = "RequestEnrollBiometricsDialog"

        fun newInstance(): SignInCreatePasscodeFragment = SignInCreatePasscodeFragment()
    }
}
