/*
 * Maps each TransferClass value to the string resource id of its display name.
 */
package com.welnemex.grip.transfer.interactive

import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.grip.R

/**
 * The `when` is returned as a value and has no else branch, so a new TransferClass constant will
 * not compile until it is mapped here; NOT_RECOGNIZED_BY_CLIENT shows the unknown label.
 */
fun TransferClass.toNameResource(): Int {
    return when (this) {
        TransferClass.NORMAL -> R.string.account_transfer
        TransferClass.ADVANCE -> R.string.credit_advance
        TransferClass.LOAN_PAYMENT -> R.string.loan_payment
        TransferClass.EXTERNAL -> R.string.external_account_transfer
        TransferClass.EXTERNAL_LOAN_PAYMENT -> R.string.external_loan_payment
        TransferClass.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
    }
}
