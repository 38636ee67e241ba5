package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.grip.R

/**
 * Provide the string resource for the name of a transfer type
 */
fun stringResourceForTransferType(transferType: TransferType): Int {
    // The when is exhaustive over TransferType, so a new constant fails to compile until it gets a
    // string here.
    return when (transferType) {
        TransferType.INTEREST_PAYMENT -> R.string.interest_only
        TransferType.PRINCIPAL_PAYMENT -> R.string.principal_only
        TransferType.REGULAR_PAYMENT -> R.string.regular
        TransferType.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
    }
}
