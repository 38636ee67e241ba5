/*
 * Holds the passcode-creation screen's state as an immutable value: the error, the biometric flags
 * and the digits typed for each step. The header text and digit count are computed when each
 * instance is built, so every copy keeps them in step with `step`.
 */
package com.welnemex.grip.signin.passcode

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class SignInPasscodeModelState(
    val error: StringProvider?,
    val showingBiometricPrompt: Boolean,
    val attemptingToEnrollBiometrics: Boolean,
    val isListeningForBiometrics: Boolean,
    val initialPasscode: String,
    val confirmedPasscode: String,
    val step: PasscodeStep
) {

    enum class PasscodeStep {
        INITIAL, CONFIRMATION
    }

    val headerText: StringProvider =
        if (step == PasscodeStep.CONFIRMATION) {
            StringProvider.stringProviderForResource(R.string.confirm_your_passcode)
        } else {
            StringProvider.stringProviderForResource(R.string.create_your_passcode)
        }

    /**
     * Counts only the passcode for the current step, so CONFIRMATION with confirmedPasscode "12"
     * gives 2 whatever initialPasscode holds.
     */
    val enteredDigits =
        when (step) {
            PasscodeStep.INITIAL -> initialPasscode.length
            PasscodeStep.CONFIRMATION -> confirmedPasscode.length
        }

    companion object {
        const val requiredPasscodeLength = 4
    }


}
