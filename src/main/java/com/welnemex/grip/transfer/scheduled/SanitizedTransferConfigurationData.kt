/*
 * Pairs an optional transfer with a map from each from-account id to its list of to-account ids.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferAccountId

data class SanitizedTransferConfigurationData(
        val transfer: Transfer?,
        val fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>
)
