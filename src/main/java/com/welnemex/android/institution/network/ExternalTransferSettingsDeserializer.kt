package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Reads every field with an optional getter, so a response that leaves out any of these keys still
 * builds settings. Fees, limits and running totals are read as decimals; the quantity limits and
 * counts are read as ints.
 */
internal class ExternalTransferSettingsDeserializer :
    JsonNodeDeserializer<ExternalTransferSettings>(ExternalTransferSettings::class.java) {

    override fun deserialize(node: SafeJsonNode): ExternalTransferSettings =
        ExternalTransferSettings(
            inboundFee = node.getOptionalDecimalValue("inboundFee"),
            outboundFee = node.getOptionalDecimalValue("outboundFee"),
            dailyInboundLimit = node.getOptionalDecimalValue("dailyInboundLimit"),
            dailyOutboundLimit = node.getOptionalDecimalValue("dailyOutboundLimit"),
            currentDailyInboundTotal = node.getOptionalDecimalValue("currentDailyInboundTotal"),
            currentDailyOutboundTotal = node.getOptionalDecimalValue("currentDailyOutboundTotal"),
            cutOffTime = node.getOptionalDateTime("cutOffTime"),
            additionalMessage = node.getOptionalText("additionalMessage"),
            dailyInboundQuantitativeLimit = node.getOptionalInt("dailyInboundQuantitativeLimit"),
            dailyOutboundQuantitativeLimit = node.getOptionalInt("dailyOutboundQuantitativeLimit"),
            currentDailyInboundQuantity = node.getOptionalInt("currentDailyInboundQuantity"),
            currentDailyOutboundQuantity = node.getOptionalInt("currentDailyOutboundQuantity"),
        )

}
