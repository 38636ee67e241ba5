/*
 * Parcelize parceler for TransferOnlyAccount that writes its fields in a fixed order and reads
 * them back in that same order. Lists use Parcel's untyped list methods, account ids are flattened
 * to plain strings, and the optional name, holder name and balance are written as nullable values.
 * On reading, those nullable values are wrapped back into Options.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

object TransferOnlyAccountParceler : Parceler<TransferOnlyAccount> {

    override fun TransferOnlyAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id.id)
        // writeList uses Parcel's generic value writer, so each element must be a type it can
        // encode, such as a Serializable enum.
        parcel.writeList(transferFromScheduleOptions)
        parcel.writeList(transferToScheduleOptions)
        parcel.writeList(transferTypes)
        // Only the raw id strings go into the parcel; create maps them back to TransferAccountId.
        // For example, ["a","b"] is read back as two ids.
        parcel.writeList(transferToAccounts.map { it.id })
        parcel.writeBool(isTransferToAccount)
        parcel.writeString(accountName.orNull())
        parcel.writeString(accountHolderName.orNull())
        parcel.writeString(maskedAccountNumber)
        // A missing balance is written as a null serializable, and create turns it back into an
        // empty Option.
        parcel.writeSerializable(balance.orNull())
    }

    override fun create(parcel: Parcel): TransferOnlyAccount {
        val id = TransferAccountId(parcel.readString()!!)
        // These casts are unchecked: element types are not verified when reading, so any mismatch
        // shows up only when the elements are used.
        val transferFromScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>
        val transferToScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>
        val transferTypes = parcel.readArrayList(null) as List<TransferType>
        val transferToAccounts =
            (parcel.readArrayList(null) as List<String>).map { TransferAccountId(it) }
        val isTransferToAccount = parcel.readBool()
        val accountName = parcel.readString().toOption()
        val accountHolderName = parcel.readString().toOption()
        // The masked number is required, so a null read throws through !!.
        val maskedAccountNumber = parcel.readString()!!
        val balance = (parcel.readSerializable() as BigDecimal?).toOption()
        return TransferOnlyAccount(
            id,
            transferFromScheduleOptions,
            transferToScheduleOptions,
            transferTypes,
            transferToAccounts,
            isTransferToAccount,
            accountName,
            accountHolderName,
            maskedAccountNumber,
            balance
        )
    }
}
