/*
 * Switches the step to username management and leaves the rest of the state, including any dialog,
 * as it was.
 */
package com.welnemex.grip.signin

internal object ShowChangeUsername : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(step = SignInStep.UsernameManagement)
}
