/*
 * Returns to the recovery lookup step with progress, banner and dialog cleared but lookupInfo left
 * as it was, so entered lookup details are kept.
 */
package com.welnemex.grip.signin

internal object RecoveryLookupUpdate : (SignInModelState) -> SignInModelState {

    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = null,
                dialogType = null,
            )
        )

}
