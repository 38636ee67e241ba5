/*
 * Builds an ExternalTransferSettings from a JSON node, reading every field through an optional
 * getter so each one may be absent. Fees, money limits and running money totals are read as
 * decimals, and count limits and current counts as integers. The cut-off is read as a date-time
 * and the extra message as text. The deserializer is registered in InstitutionApi's companion
 * list.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class ExternalTransferSettingsDeserializer :
    JsonNodeDeserializer<ExternalTransferSettings>(ExternalTransferSettings::class.java) {

    /**
     * Several JSON keys are shorter than the properties they fill, for example "dailyInboundLimit"
     * feeds dailyInboundMonetaryLimit and "cutOffTime" feeds externalTransferCutOffTime, so
     * renaming a property leaves the wire key unchanged.
     */
    override fun deserialize(node: SafeJsonNode): ExternalTransferSettings =
        ExternalTransferSettings(
            inboundFee = node.getOptionalDecimalValue("inboundFee"),
            outboundFee = node.getOptionalDecimalValue("outboundFee"),
            dailyInboundMonetaryLimit = node.getOptionalDecimalValue("dailyInboundLimit"),
            dailyOutboundMonetaryLimit = node.getOptionalDecimalValue("dailyOutboundLimit"),
            currentDailyInboundMonetaryTotal = node.getOptionalDecimalValue("currentDailyInboundTotal"),
            currentDailyOutboundMonetaryTotal = node.getOptionalDecimalValue("currentDailyOutboundTotal"),
            externalTransferCutOffTime = node.getOptionalDateTime("cutOffTime"),
            externalTransferAdditionalMessage = node.getOptionalText("additionalMessage"),
            dailyInboundQuantitativeLimit = node.getOptionalInt("dailyInboundQuantitativeLimit"),
            dailyOutboundQuantitativeLimit = node.getOptionalInt("dailyOutboundQuantitativeLimit"),
            currentDailyInboundQuantity = node.getOptionalInt("currentDailyInboundQuantity"),
            currentDailyOutboundQuantity = node.getOptionalInt("currentDailyOutboundQuantity"),
        )

}
