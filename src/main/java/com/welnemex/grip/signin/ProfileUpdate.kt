/*
 * Moves sign-in to the profile step, changing nothing else in the state.
 */
package com.welnemex.grip.signin

internal object ProfileUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Profile,
        )
}
