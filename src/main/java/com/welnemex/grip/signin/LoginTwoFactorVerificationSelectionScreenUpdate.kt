package com.welnemex.grip.signin

/**
 * Shows the login method selection screen. Only currentStep changes.
 */
private object LoginTwoFactorVerificationSelectionScreenUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.TwoFactorFlow(
                entryStep = TwoFactorEntryStep.LoginTwoFactorSelectionScreen
            )
        )
}
