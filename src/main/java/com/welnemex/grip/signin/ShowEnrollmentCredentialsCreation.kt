/*
 * Moves to the enrollment credentials step and replaces that state with
 * EnrollmentCredentialsStateUpdates' initial state, discarding earlier entries.
 */
package com.welnemex.grip.signin

import com.welnemex.grip.user.enrollment.EnrollmentCredentialsStateUpdates

internal object ShowEnrollmentCredentialsCreation : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.EnrollmentCredentials,
            enrollmentCredentialsState = EnrollmentCredentialsStateUpdates.initialState()
        )
}
