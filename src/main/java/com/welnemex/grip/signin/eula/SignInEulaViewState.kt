/*
 * Exposes the EULA model state to any view state implementing this.
 */
package com.welnemex.grip.signin.eula

interface SignInEulaViewState {
    val eulaState: SignInEulaModelState
}
