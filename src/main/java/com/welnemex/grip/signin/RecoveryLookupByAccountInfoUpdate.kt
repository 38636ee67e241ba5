/*
 * Opens the recovery lookup step with no progress, banner or dialog, seeding an account-info
 * lookup from identifier and accountNumber in userLookupState.
 */
package com.welnemex.grip.signin

import arrow.core.left

import com.welnemex.grip.user.recovery.RecoveryLookupByAccountInfo

internal object RecoveryLookupByAccountInfoUpdate : (SignInModelState) -> SignInModelState {

    /**
     * Left marks an account-info lookup, whereas RecoveryLookupByUsernameInfoUpdate builds a
     * Right; any earlier lookupInfo is overwritten.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = null,
                dialogType = null,
                lookupInfo = RecoveryLookupByAccountInfo(
                    identifier = it.userLookupState.identifier,
                    accountNumber = it.userLookupState.accountNumber
                ).left()
            )
        )
}
