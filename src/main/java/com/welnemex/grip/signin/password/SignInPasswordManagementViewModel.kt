/*
 * Declares the password sign-in screen's inputs: error acknowledgement, new-password edits,
 * submission and rule toggling, with results published through viewState.
 */
package com.welnemex.grip.signin.password

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface SignInPasswordManagementViewModel {

    val viewState: NonNullMutableLiveData<out SignInPasswordManagementViewState>

    fun onErrorAcknowledged()

    fun onNewPasswordUpdated(newPassword: String)

    fun onSubmitPasswordClicked()

    fun onPasswordRulesToggled()
}
