package com.welnemex.grip.signin

import arrow.core.left

import com.welnemex.grip.user.recovery.RecoveryLookupByAccountInfo

private object RecoveryLookupByAccountInfoUpdate : (SignInModelState) -> SignInModelState {

    /**
     * Same reset as RecoveryLookupUpdate, plus lookupInfo as a Left built from the identifier and
     * account number in userLookupState.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                isLoading = false,
                null,
                showRetryDialog = null,
                navigationType = null,
                lookupInfo = RecoveryLookupByAccountInfo(
                    identifier = it.userLookupState.identifier,
                    accountNumber = it.userLookupState.accountNumber
                ).left()
            )
        )
}
