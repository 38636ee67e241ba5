/*
 * Holds the two-factor email enrollment screen state, with an optional dialog tagged by its type.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.StringUtil
import kotlin.Pair

data class SettingsTwoFactorEmailEnrollmentViewState(
    val dialog: Pair<SettingsEmailEnrollmentDialogType, ConfirmationDialogViewState>?,
    val institutionPhoneNumber: String,
    val email: String?,
    val loading: Boolean
) {
    /**
     * Evaluated at construction, so each copy with a new email re-checks it.
     */
    val isNextEnabled = StringUtil.isEmailValid(email)
}
