package com.welnemex.grip.signin

private object RecoveryLookupUpdate : (SignInModelState) -> SignInModelState {

    /**
     * Clears loading, the second positional field, the dialog and navigation, but keeps
     * lookupInfo.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            currentStep = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                isLoading = false,
                null,
                showRetryDialog = null,
                navigationType = null,
            )
        )

}
