package com.welnemex.grip.signin

import arrow.core.right

import com.welnemex.grip.user.recovery.RecoveryLookupByUsernameInfo

private object RecoveryLookupByUsernameInfoUpdate : (SignInModelState) -> SignInModelState {

    /**
     * Same reset, plus lookupInfo as a Right, which is the username side. Username starts empty
     * and email comes from userLookupState.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                isLoading = false,
                null,
                showRetryDialog = null,
                navigationType = null,
                lookupInfo = RecoveryLookupByUsernameInfo(
                    username = "",
                    email = it.userLookupState.email
                ).right()
            )
        )
}
