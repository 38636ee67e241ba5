/*
 * Wraps the shared password management view state for sign-in.
 */
package com.welnemex.grip.signin.password

import com.welnemex.grip.password.PasswordManagementViewState

interface SignInPasswordManagementViewState {
    val passwordManagementState: PasswordManagementViewState
}
