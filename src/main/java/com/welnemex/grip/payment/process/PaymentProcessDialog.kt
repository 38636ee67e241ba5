/*
 * Pairs the kind of a dialog with the confirmation dialog state shown for it.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class PaymentProcessDialog(
    val type: PaymentProcessDialogType,
    val state: ConfirmationDialogViewState,
)
