/*
 * Builds state transitions as functions that turn a `SignInPasscodeModelState` into an updated
 * copy and never change the state they receive. The caller applies each returned lambda to the
 * current state. Callers must pick the digit and delete functions that match the current `step`,
 * since none of them look at it.
 */
package com.welnemex.grip.signin.passcode

import com.welnemex.android.common.ui.StringProvider

object SignInPasscodeStateUpdates {

    fun showError(message: StringProvider): (SignInPasscodeModelState) -> SignInPasscodeModelState =
        { it.copy(error = message) }

    fun hideError(): (SignInPasscodeModelState) -> SignInPasscodeModelState =
        { it.copy(error = null) }

    fun showBiometricAuthPrompt(): (SignInPasscodeModelState) -> SignInPasscodeModelState =
        { it.copy(showingBiometricPrompt = true) }

    fun hideBiometricAuthPrompt(): (SignInPasscodeModelState) -> SignInPasscodeModelState =
        { it.copy(showingBiometricPrompt = false) }

    /**
     * Hides the prompt and marks enrollment in one copy, so no state has both flags set by this
     * step.
     */
    fun enrollBiometrics(): (SignInPasscodeModelState) -> SignInPasscodeModelState =
        { it.copy(showingBiometricPrompt = false, attemptingToEnrollBiometrics = true) }

    fun listenForBiometrics() =
        { it: SignInPasscodeModelState -> it.copy(isListeningForBiometrics = true) }

    /**
     * Leaves `step` unchanged, so moving back to the first step also needs `showInitialStep`.
     */
    fun resetPasscodes() =
        { it: SignInPasscodeModelState -> it.copy(initialPasscode = "", confirmedPasscode = "") }

    /**
     * `plus` appends the Int's decimal text, so "12" with digit 3 becomes "123"; any shown error
     * is cleared in the same copy.
     */
    fun addDigitToInitialPasscode(digit: Int) =
        { it: SignInPasscodeModelState ->
            it.copy(
                error = null,
                initialPasscode = it.initialPasscode.plus(digit)
            )
        }

    fun showInitialStep() =
        { it: SignInPasscodeModelState ->
            it.copy(
                step = SignInPasscodeModelState.PasscodeStep.INITIAL
            )
        }

    fun showConfirmationStep() = { it: SignInPasscodeModelState ->
        it.copy(
            step = SignInPasscodeModelState.PasscodeStep.CONFIRMATION
        )
    }

    /**
     * Unlike the initial-step version, leaves `error` as it is.
     */
    fun addDigitToConfirmedPasscode(digit: Int) =
        { it: SignInPasscodeModelState ->
            it.copy(
                confirmedPasscode = it.confirmedPasscode.plus(digit)
            )
        }

    /**
     * `dropLast(1)` on an empty passcode returns an empty string, so deleting with no digits
     * entered changes nothing.
     */
    fun deleteLastInitialPasscodeValue() =
        { it: SignInPasscodeModelState -> it.copy(initialPasscode = it.initialPasscode.dropLast(1)) }

    fun deleteLastConfirmedPasscodeValue() =
        { it: SignInPasscodeModelState -> it.copy(confirmedPasscode = it.confirmedPasscode.dropLast(1)) }

}
