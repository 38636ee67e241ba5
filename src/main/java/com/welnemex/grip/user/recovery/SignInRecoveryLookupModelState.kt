/*
 * Holds the recovery lookup state, where lookupInfo is either account-based input (Left) or
 * username-based input (Right). Whether Next is enabled follows from that input and the progress
 * flag.
 */
package com.welnemex.grip.user.recovery

import arrow.core.Either
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.containsOnlyDigits
import com.welnemex.android.utils.isEmailValid

data class SignInRecoveryLookupModelState(
    val showingProgress: Boolean,
    val bannerError: StringProvider?,
    val dialogError: ConfirmationDialogViewState?,
    val dialogType: RecoveryLookupDialogType?,
    val accountIdentifierLabelText: String,
    val lookupInfo: Either<RecoveryLookupByAccountInfo, RecoveryLookupByUsernameInfo>) {

    private fun areAllFieldsPopulated() = when (lookupInfo) {
        is Either.Left -> lookupInfo.value.run {
            when {
                // Account lookup needs an identifier of exactly nine characters, all digits, plus
                // a non-blank account number; "12345678" fails on length alone.
                identifier.length != 9 -> false
                !identifier.containsOnlyDigits() -> false
                accountNumber.isBlank() -> false
                else -> true
            }
        }
        is Either.Right -> lookupInfo.value.run {
            when {
                username.isBlank() -> false
                !email.isEmailValid() -> false
                else -> true
            }
        }
    }

    /**
     * This is computed once when the object is built. Any field change therefore needs a new copy,
     * and Next stays disabled while progress shows.
     */
    val nextEnabled: Boolean = areAllFieldsPopulated() && !showingProgress

}
