/*
 * Exposes the sign-in credentials model state for the view to render.
 */
package com.welnemex.grip.signin.credentials

interface SignInCredentialsViewState {
    val credentialsState: SignInCredentialsModelState
}
