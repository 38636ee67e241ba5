package com.welnemex.grip.signin

/**
 * Moves the flow to login two-factor enrollment. Only currentStep changes.
 */
private object LoginTwoFactorEnrollmentUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.TwoFactorFlow(
                entryStep = TwoFactorEntryStep.LoginUserTwoFactorEnrollment
            )
        )
}
