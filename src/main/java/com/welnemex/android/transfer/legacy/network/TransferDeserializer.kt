/*
 * Rebuilds a Transfer from a JSON node. Required fields are read directly, and the two account ids
 * and the next transfer date are read as optional values. The id and frequency are read as typed
 * elements by class, and the transfer type text is converted with toTransferType.
 */
package com.welnemex.android.transfer.legacy.network

import arrow.core.None
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.network.toTransferType

class TransferDeserializer : JsonNodeDeserializer<Transfer>(Transfer::class.java) {
    override fun deserialize(node: SafeJsonNode): Transfer {
        // The memo is set to None no matter what the node holds, so a deserialized transfer never
        // carries a memo.
        return Transfer(
            id = node.getElement("id", TransferId::class.java),
            fromTransferAccountId = node.getOptionalElement("fromTransferAccountId", TransferAccountId::class.java),
            toTransferAccountId = node.getOptionalElement("toTransferAccountId", TransferAccountId::class.java),
            amount = node.getDecimalValue("amount"),
            startDate = node.getDate("startDate"),
            nextTransferDate = node.getOptionalDate("nextTransferDate"),
            frequency = node.getElement("frequency", TransferFrequency::class.java),
            transferType = node.getText("transferType").toTransferType(),
            active = node.getBoolean("active"),
            readOnly = node.getBoolean("readOnly"),
            canDelete = node.getBoolean("canDelete"),
            memo = None)
    }
}
