/*
 * Holds immutable screen state for Symantec credential enrollment, from which the Next button's
 * availability is derived.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class TwoFactorSymantecEnrollmentViewState(
    val dialog: Pair<SymantecEnrollmentDialogType, ConfirmationDialogViewState>?,
    val credentialId: String?,
    val institutionPhoneNumber: String?,
    @StringRes
    val showErrorBanner: Int?,
    val loading: Boolean,
) {
    /**
     * Null, empty or whitespace-only IDs, such as "  ", disable Next.
     */
    val isNextEnabled = !credentialId.isNullOrBlank()
}
