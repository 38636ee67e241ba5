/*
 * Opens the recovery lookup step with no progress, banner or dialog, seeding a username lookup
 * that takes only the email from userLookupState.
 */
package com.welnemex.grip.signin

import arrow.core.right

import com.welnemex.grip.user.recovery.RecoveryLookupByUsernameInfo

internal object RecoveryLookupByUsernameInfoUpdate : (SignInModelState) -> SignInModelState {

    /**
     * Right marks a username lookup, the counterpart of the Left from
     * RecoveryLookupByAccountInfoUpdate; any earlier lookupInfo is overwritten.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = null,
                dialogType = null,
                lookupInfo = RecoveryLookupByUsernameInfo(
                    username = "",
                    email = it.userLookupState.email
                ).right()
            )
        )
}
