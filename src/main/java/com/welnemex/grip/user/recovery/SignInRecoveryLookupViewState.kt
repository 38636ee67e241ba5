/*
 * Exposes the recovery lookup model state through the view model's LiveData.
 */
package com.welnemex.grip.user.recovery

interface SignInRecoveryLookupViewState {
    val recoveryLookupState: SignInRecoveryLookupModelState
}
