/*
 * Resets the flow to the credentials step with an empty credentials form and clears the lookup
 * fields entered earlier.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

internal object ShowCredentials : (SignInModelState) -> SignInModelState {
    /**
     * The form starts with empty username and password, no error, 0 in its numeric slot and false
     * for credentialResolved. Only the self-enrollment flag and the new-account link label come
     * from the current state, and the label is null when no link is set.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Credentials,
            credentialsState =
                SignInCredentialsModelState(
                    "",
                    "",
                    false,
                    null,
                    false,
                    false,
                    false,
                    it.selfEnrollmentEnabled,
                    0,
                    it.netNewAccountLink?.label,
                    false,
                    false,
                    false
                ),
            // Clears the entered lookup fields, keeping the rest of the lookup state
            userLookupState = it.userLookupState.copy(
                accountNumber = "",
                identifier = "",
                email = "",
                phone = ""
            )
        )
}
