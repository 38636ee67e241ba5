/*
 * Maps each InteractiveTransferType to the string resource id of its display name; because the
 * `when` has no else branch, every new constant must be mapped here.
 */
package com.welnemex.grip.transfer.interactive

import com.welnemex.android.aggtransfer.model.InteractiveTransferType
import com.welnemex.grip.R

fun InteractiveTransferType.toNameResource(): Int {
    return when (this) {
        InteractiveTransferType.INTEREST_PAYMENT -> R.string.interest_payment
        InteractiveTransferType.PRINCIPAL_PAYMENT -> R.string.principal_payment
        InteractiveTransferType.REGULAR_PAYMENT -> R.string.regular_payment
        InteractiveTransferType.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
    }
}
