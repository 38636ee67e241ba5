/*
 * Exposes the welcome model state that a view state carries.
 */
package com.welnemex.grip.signin.welcome

interface SignInWelcomeViewState {
    val welcomeState: SignInWelcomeModelState
}
