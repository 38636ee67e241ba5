/*
 * Shows the passcode step with a newly built passcode state at PasscodeStep.INITIAL, so nothing
 * from an earlier passcode attempt carries over; the rest of the state is kept.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.signin.passcode.SignInPasscodeModelState

internal object PasscodeUpdate : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Passcode,
            passcodeState = SignInPasscodeModelState(
                null,
                false,
                false,
                false,
                "",
                "",
                SignInPasscodeModelState.PasscodeStep.INITIAL
            ),
        )

}
