/*
 * Writes an edited scheduled transfer as a flat JSON body for the edit endpoint, using only the
 * transfer's amount, start date, frequency and transfer type.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.network.toApiValue

class EditScheduledTransferRequestSerializer : JsonNodeSerializer<EditTransferRequest>(EditTransferRequest::class.java) {
    override fun serialize(updateVo: EditTransferRequest, jsonGenerator: GripJsonGenerator) {
        serializeTransfer(jsonGenerator, updateVo.transfer)
    }

    /**
     * Unlike the initiate serializer, the start date is always written as a timeless date, even
     * when it is today, and no account ids or memo are sent.
     */
    private fun serializeTransfer(jsonGenerator: GripJsonGenerator, transfer: Transfer) {
        jsonGenerator.writeStringField("amount", transfer.amount.toPlainString())
        jsonGenerator.writeTimelessDateField("startDate", transfer.startDate)
        jsonGenerator.writeObjectField("frequency", transfer.frequency)
        jsonGenerator.writeStringField("transferType", transfer.transferType.toApiValue())
    }
}
