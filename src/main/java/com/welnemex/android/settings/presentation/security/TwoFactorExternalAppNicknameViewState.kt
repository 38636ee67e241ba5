/*
 * Screen state whose isNextEnabled is true only for a non-null nickname with some non-whitespace
 * character.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class TwoFactorExternalAppNicknameViewState(
    val nickname: String?,
    val loading: Boolean,
    val dialog: ConfirmationDialogViewState?,
) {
    val isNextEnabled = nickname?.isNotBlank() ?: false
}
