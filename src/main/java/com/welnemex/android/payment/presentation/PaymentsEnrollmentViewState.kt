/*
 * Immutable screen state: a loading flag and an optional dialog, null when hidden.
 */
package com.welnemex.android.payment.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class PaymentsEnrollmentViewState(
    val loading: Boolean,
    val billPayErrorDialog: ConfirmationDialogViewState?,
)
