/*
 * Converts a Transfer to and from an Android Parcel one field at a time, with helpers that store
 * booleans as ints. writeTransfer and createTransfer must use the same field order, because a
 * Parcel is read back in the order it was written. Optional values become nullable strings, or -1
 * for the next date. The frequency goes last, as a string tag followed by zero, one or two ints
 * depending on its variant.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal

internal fun Parcel.writeBool(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

/**
 * Only 1 reads as true, so any other int, such as 2, comes back as false.
 */
internal fun Parcel.readBool(): Boolean {
    return readInt() == 1
}

internal fun Transfer.writeTransfer(p: Parcel) {
    p.writeString(id.id)
    p.writeString(fromTransferAccountId.orNull()?.id)
    p.writeString(toTransferAccountId.orNull()?.id)
    p.writeSerializable(amount)
    p.writeLong(startDate)
    // -1 marks a missing next transfer date
    p.writeLong(nextTransferDate.orNull() ?: -1)
    p.writeSerializable(transferType)
    p.writeBool(active)
    p.writeBool(readOnly)
    p.writeBool(canDelete)
    p.writeString(memo.orNull())
    // The tag tells createTransfer how many ints follow: SemiMonthly writes two (dayOne, then
    // dayTwo), Once and Other write none, and the other variants write one interval.
    when (frequency) {
        is TransferFrequency.Day -> {
            p.writeString("Day")
            p.writeInt(frequency.interval)
        }
        is TransferFrequency.Month -> {
            p.writeString("Month")
            p.writeInt(frequency.interval)
        }
        is TransferFrequency.Once -> {
            p.writeString("Once")
        }
        is TransferFrequency.SemiMonthly -> {
            p.writeString("SemiMonthly")
            p.writeInt(frequency.dayOne)
            p.writeInt(frequency.dayTwo)
        }
        is TransferFrequency.Week -> {
            p.writeString("Week")
            p.writeInt(frequency.interval)
        }
        is TransferFrequency.Year -> {
            p.writeString("Year")
            p.writeInt(frequency.interval)
        }
        is TransferFrequency.Other -> {
            p.writeString("Other")
        }
    }
}

internal fun createTransfer(p: Parcel): Transfer {
    // The id is always written, so a null here means the parcel is out of step, and !! throws.
    val id = TransferId(p.readString()!!)
    val fromTrsfrAccntId = p.readString()?.let { TransferAccountId(it) }.toOption()
    val toTrsfrAccntId = p.readString()?.let { TransferAccountId(it) }.toOption()
    val amount = p.readSerializable() as BigDecimal
    val startDate = p.readLong()
    // A stored -1 is turned back into an empty Option when the Transfer is built, so a real next
    // date of -1 cannot be told apart from a missing one.
    val nextDate = p.readLong()
    val transferType = p.readSerializable() as TransferType
    val active = p.readBool()
    val readOnly = p.readBool()
    val canDelete = p.readBool()
    val memo = p.readString().toOption()
    val freqName = p.readString()
    val frequency: TransferFrequency
    // A null or unknown tag falls through to Other and reads no ints, matching what the Other
    // branch writes.
    when (freqName) {
        "Day" -> {
            frequency = TransferFrequency.Day(p.readInt())
        }
        "Month" -> {
            frequency = TransferFrequency.Month(p.readInt())
        }
        "Once" -> {
            frequency = TransferFrequency.Once()
        }
        "SemiMonthly" -> {
            frequency = TransferFrequency.SemiMonthly(p.readInt(), p.readInt())
        }
        "Week" -> {
            frequency = TransferFrequency.Week(p.readInt())
        }
        "Year" -> {
            frequency = TransferFrequency.Year(p.readInt())
        }
        else -> frequency = TransferFrequency.Other()
    }
    // The constructor takes frequency before transferType, unlike the write order, so arguments
    // must be matched by meaning rather than by parcel position.
    return Transfer(
        id,
        fromTrsfrAccntId,
        toTrsfrAccntId,
        amount,
        startDate,
        (if (nextDate == -1L) null else nextDate).toOption(),
        frequency,
        transferType,
        active,
        readOnly,
        canDelete,
        memo
    )
}
