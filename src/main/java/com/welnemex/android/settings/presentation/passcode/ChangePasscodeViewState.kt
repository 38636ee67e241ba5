/*
 * Describes the change-passcode screen: header text, an optional error message, and which of three
 * steps the user is on, each step carrying the passcode typed so far.
 */
package com.welnemex.android.settings.presentation.passcode

import com.welnemex.android.common.ui.StringProvider

data class ChangePasscodeViewState(
    val headerText: StringProvider,
    val errorMessage: StringProvider?,
    val step: Step
) {
    // Number of filled circles shown for the passcode being typed in the current step
    val passcodeCircleCount: Int = when (step) {
        is Step.ConfirmCurrentPasscode -> step.passcode.length
        is Step.EnterNewPasscode -> step.passcode.length
        is Step.ConfirmNewPasscode -> step.confirmPasscode.length
    }

    /**
     * Sealed, so the when in passcodeCircleCount must cover every step, and adding a step stops
     * compilation until it is handled.
     */
    sealed class Step {
        data class ConfirmCurrentPasscode(val passcode: String) : Step()

        data class EnterNewPasscode(val passcode: String) : Step()

        /**
         * Holds the new passcode already entered alongside the one being typed, and only
         * confirmPasscode drives the circle count.
         */
        data class ConfirmNewPasscode(val enteredPasscode: String, val confirmPasscode: String) : Step()
    }
}
