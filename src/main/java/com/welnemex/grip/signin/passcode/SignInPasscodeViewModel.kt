/*
 * Declares the passcode sign-in screen's contract. It exposes the view state, which carries the
 * passcode model state, and a passcode-step event. It also takes callbacks for digit entry,
 * backspace, error acknowledgement, and each step of the biometric prompt and enrollment flow.
 */
package com.welnemex.grip.signin.passcode

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent

interface SignInPasscodeViewModel {

    val viewState: NonNullMutableLiveData<out SignInPasscodeViewStateProvider>

    val enteredPasscode: SingleLiveEvent<SignInPasscodeModelState.PasscodeStep>

    fun onDigitEntered(digit: Int)

    fun onBackspaceClicked()

    fun onErrorAcknowledged()

    fun onListenForBiometrics()

    fun onBiometricAuthEnabled()

    fun onBiometricAuthEnabledAfterEnrollingBiometrics()

    fun onBiometricPromptDismissed()

    fun onBiometricPromptDismissedAfterEnrollingBiometrics()

    fun onBiometricsNotEnrolled()

    fun onBiometricsEnrolled()

    fun onBiometricEnrollmentDialogDismissed()

    fun onNoBiometricsEnrolledOnDevice()

    fun onAttemptToEnrollBiometrics()

}
