package com.welnemex.grip.signin

/**
 * Shows the recovery method selection screen. Only currentStep changes.
 */
private object RecoveryCodeVerificationSelectionScreenUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.TwoFactorFlow(
                entryStep = TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen
            )
        )
}
