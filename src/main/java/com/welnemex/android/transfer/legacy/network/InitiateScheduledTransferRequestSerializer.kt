/*
 * Builds the JSON body for creating a scheduled transfer from the wrapped transfer. Optional
 * account ids and memo are unwrapped from their options, and the amount is written in plain
 * decimal form. The start date is written as null when it falls on today, otherwise as a timeless
 * date.
 */
package com.welnemex.android.transfer.legacy.network

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.network.toApiValue
import com.welnemex.android.utils.DateUtil
import java.util.Date

class InitiateScheduledTransferRequestSerializer : JsonNodeSerializer<InitiateTransferRequest>(InitiateTransferRequest::class.java) {
    override fun serialize(creationVo: InitiateTransferRequest, jsonGenerator: GripJsonGenerator) {
        serializeTransfer(jsonGenerator, creationVo.transfer)
    }

    private fun serializeTransfer(jsonGenerator: GripJsonGenerator, transfer: Transfer) {
        // Each account id option is mapped to its inner string id, so Some(account id) becomes
        // Some(its id) and None stays None. orNull then hands either that string or null to
        // writeOptionalStringField.
        jsonGenerator.writeOptionalStringField("fromTransferAccountId", when (val id = transfer.fromTransferAccountId) {
            is None -> None
            is Some -> Some(id.value.id)
        }.orNull())
        jsonGenerator.writeOptionalStringField("toTransferAccountId", when (val id = transfer.toTransferAccountId) {
            is None -> None
            is Some -> Some(id.value.id)
        }.orNull())
        // toPlainString keeps the amount out of exponent notation, so a value such as 1E+3 is
        // written as "1000".
        jsonGenerator.writeStringField("amount", transfer.amount.toPlainString())
        // A transfer starting today is sent with a null start date
        if (DateUtil.sameDate(Date(transfer.startDate), DateUtil.getTimelessDateFromToday())) {
            jsonGenerator.writeNullField("startDate")
        } else {
            // Any other day, past or future, is written as a date with no time part.
            jsonGenerator.writeTimelessDateField("startDate", transfer.startDate)
        }
        jsonGenerator.writeObjectField("frequency", transfer.frequency)
        jsonGenerator.writeStringField("transferType", transfer.transferType.toApiValue())
        jsonGenerator.writeOptionalStringField("memo", transfer.memo.orNull())
    }
}
