/*
 * Writes ExternalTransferSettings into a Parcel and reads it back in the same field order, which
 * the positional Parcel format requires. Optional BigDecimal amounts go through writeSerializable
 * as nullable values. The optional cut-off time and the count fields use -1 to mark absence, and
 * create turns -1 back into None.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.institution.model.ExternalTransferSettings
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

object ExternalTransferSettingsParceler : Parceler<ExternalTransferSettings> {
    override fun create(parcel: Parcel): ExternalTransferSettings {
        // Each read must follow write's sequence: six serializable amounts, then one long, one
        // string and four ints.
        return ExternalTransferSettings(
            inboundFee = (parcel.readSerializable() as BigDecimal?).toOption(),
            outboundFee = (parcel.readSerializable() as BigDecimal?).toOption(),
            dailyInboundMonetaryLimit = (parcel.readSerializable() as BigDecimal?).toOption(),
            dailyOutboundMonetaryLimit = (parcel.readSerializable() as BigDecimal?).toOption(),
            currentDailyInboundMonetaryTotal = (parcel.readSerializable() as BigDecimal?).toOption(),
            currentDailyOutboundMonetaryTotal = (parcel.readSerializable() as BigDecimal?).toOption(),
            externalTransferCutOffTime = parcel.readLong().takeIf { it != -1L }.toOption(),
            externalTransferAdditionalMessage = parcel.readString().toOption(),
            dailyInboundQuantitativeLimit = parcel.readInt().takeIf { it != -1 }.toOption(),
            dailyOutboundQuantitativeLimit = parcel.readInt().takeIf { it != -1 }.toOption(),
            currentDailyInboundQuantity = parcel.readInt().takeIf { it != -1 }.toOption(),
            currentDailyOutboundQuantity = parcel.readInt().takeIf { it != -1 }.toOption()
        )
    }

    override fun ExternalTransferSettings.write(parcel: Parcel, flags: Int) {
        // A None fee or limit is written as a null serializable, which readSerializable returns as
        // null and toOption turns into None.
        parcel.writeSerializable(inboundFee.orNull())
        parcel.writeSerializable(outboundFee.orNull())
        parcel.writeSerializable(dailyInboundMonetaryLimit.orNull())
        parcel.writeSerializable(dailyOutboundMonetaryLimit.orNull())
        parcel.writeSerializable(currentDailyInboundMonetaryTotal.orNull())
        parcel.writeSerializable(currentDailyOutboundMonetaryTotal.orNull())
        parcel.writeLong(externalTransferCutOffTime.orNull() ?: -1L)
        parcel.writeString(externalTransferAdditionalMessage.orNull())
        // Absent counts are stored as -1. For example, a None daily inbound limit is written as -1
        // and create reads it back as None.
        parcel.writeInt(dailyInboundQuantitativeLimit.orNull() ?: -1)
        parcel.writeInt(dailyOutboundQuantitativeLimit.orNull() ?: -1)
        parcel.writeInt(currentDailyInboundQuantity.orNull() ?: -1)
        parcel.writeInt(currentDailyOutboundQuantity.orNull() ?: -1)

    }
}
