package com.welnemex.android.externaltransferaccount.shared.network.mappers

import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType

/**
 * Converts the [String] representation of an account type into a
 * [ExternalTransferAccountType]
 **/
internal fun String.toExternalTransferAccountType(): ExternalTransferAccountType =
    when (this) {
        "Checking" -> ExternalTransferAccountType.CHECKING
        "Savings" -> ExternalTransferAccountType.SAVINGS
        else -> ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT
    }
