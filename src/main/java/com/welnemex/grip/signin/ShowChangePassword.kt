/*
 * Moves to the password management step and starts its state as Loading with the given username
 * and old password.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.password.PasswordManagementViewState

internal class ShowChangePassword(private val username: String, private val oldPassword: String) :
    (SignInModelState) -> SignInModelState {
    /**
     * Loading gets username, false, oldPassword, null and true by position, so any reordering of
     * that constructor's parameters has to be mirrored here.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.PasswordManagement,
            passwordManagementState =
                PasswordManagementViewState.Loading(
                    username,
                    false,
                    oldPassword,
                    null,
                    true
                )
        )
}
