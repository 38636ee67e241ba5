/*
 * Pairs a transfer with optional source and destination data, each an account plus a separate name
 * string.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferAccount
import kotlin.Pair

data class DisplayTransfer(
    val transfer: Transfer,
    val fromAccount: Pair<TransferAccount?, String?>?,
    val toAccount: Pair<TransferAccount?, String?>?
)
