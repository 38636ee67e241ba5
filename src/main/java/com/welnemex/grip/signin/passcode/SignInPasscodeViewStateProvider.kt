/*
 * Exposes the passcode model state held by a passcode view state.
 */
package com.welnemex.grip.signin.passcode

interface SignInPasscodeViewStateProvider {
    val passcodeState: SignInPasscodeModelState
}
