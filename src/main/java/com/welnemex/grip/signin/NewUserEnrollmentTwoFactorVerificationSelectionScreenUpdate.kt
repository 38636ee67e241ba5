/*
 * Switches sign-in to the two-factor flow at the new-user enrollment method-selection entry,
 * leaving all other state as it was.
 */
package com.welnemex.grip.signin

internal object NewUserEnrollmentTwoFactorVerificationSelectionScreenUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.TwoFactorFlow(
                entryPoint = TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen
            )
        )
}
