/*
 * Returns to the credentials step showing the given error message, keeping the typed username and
 * password.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

internal class ShowCredentialsWithError(
    private val message: StringProvider
) : (SignInModelState) -> SignInModelState {
    /**
     * The form is rebuilt by position rather than copied. Progress and the other flags reset to
     * false and the numeric slot to 0, while credentialResolved, self-enrollment and the link
     * label are carried over from the current state.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Credentials,
            credentialsState =
                SignInCredentialsModelState(
                    it.credentialsState.username,
                    it.credentialsState.password,
                    false,
                    message,
                    false,
                    false,
                    false,
                    it.selfEnrollmentEnabled,
                    0,
                    it.netNewAccountLink?.label,
                    false,
                    false,
                    it.credentialsState.credentialResolved
                )
        )
}
