/*
 * Switches sign-in to the two-factor flow at the login method-selection entry; the rest of the
 * state is copied unchanged.
 */
package com.welnemex.grip.signin

internal object LoginTwoFactorVerificationSelectionScreenUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.TwoFactorFlow(
                entryPoint = TwoFactorEntryStep.LoginTwoFactorSelectionScreen
            )
        )
}
