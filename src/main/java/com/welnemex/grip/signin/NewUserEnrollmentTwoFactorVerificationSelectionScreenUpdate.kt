package com.welnemex.grip.signin

/**
 * Shows the new-user enrollment method selection screen. Only currentStep changes.
 */
private object NewUserEnrollmentTwoFactorVerificationSelectionScreenUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.TwoFactorFlow(
                entryStep = TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen
            )
        )
}
