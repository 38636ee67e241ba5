package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.StringUtil

/**
 * @param dialog A pair consisting of:
 * * [EmailEnrollmentDialogType]: What type of dialog to display.
 * * [ConfirmationDialogViewState]: The view state for the dialog.
 *
 * @param showErrorBanner The string res id for the error to display (null means no error)
 */
data class TwoFactorEmailEnrollmentViewState(
    val dialog: Pair<EmailEnrollmentDialogType, ConfirmationDialogViewState>?,
    val email: String?,
    val institutionPhoneNumber: String?,
    @StringRes val showErrorBanner: Int?,
    val loading: Boolean
) {
    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode and copy;
     * each new state re-derives it from email.
     */
    val isNextEnabled = StringUtil.isEmailValid(email)
}
