/*
 * Serializes an ExternalTransferAccount into an Android Parcel field by field and rebuilds it in
 * the same order. A Parcel is read back by position, so any change to the order on one side must
 * be mirrored on the other. Optional values are flattened to nullable strings, or to -1 for the
 * long dates, and create wraps them back into Option. Id lists are written as plain strings and
 * wrapped again as TransferAccountId on read.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import kotlinx.parcelize.Parceler

object ExternalTransferAccountParceler : Parceler<ExternalTransferAccount> {
    /**
     * readArrayList returns untyped lists, so these casts are unchecked, and element types are not
     * verified at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(parcel: Parcel): ExternalTransferAccount {
        // Reads must follow write's order exactly: the first string is the id, then four lists
        // holding from-options, to-options, transfer types and to-account ids.
        return ExternalTransferAccount(
            id = TransferAccountId(parcel.readString()!!),
            transferFromScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
            transferToScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>,
            transferTypes = parcel.readArrayList(null) as List<TransferType>,
            transferToAccounts = (parcel.readArrayList(null) as List<String>).map { TransferAccountId(it) },
            isTransferToAccount = parcel.readBool(),
            accountName = parcel.readString()!!,
            maskedAccountNumber = parcel.readString()!!,
            routingNumber = parcel.readString().toOption().map(::RoutingNumber),
            institutionName = parcel.readString().toOption(),
            routingNumberDisassociated = parcel.readBool(),
            externalTransferAccountType = parcel.readSerializable() as ExternalTransferAccountType,
            depositVerificationDate = parcel.readLong().takeIf { it != -1L }.toOption(),
            depositVerificationInitiationDate = parcel.readLong().takeIf { it != -1L }.toOption(),
            depositVerificationStatus = parcel.readSerializable() as DepositVerificationStatus,
            active = parcel.readBool(),
            syncStatus = parcel.readSerializable() as ExternalTransferAccountSyncStatus,
            syncTimestamp = parcel.readLong(),
        )
    }

    override fun ExternalTransferAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id.id)
        parcel.writeList(transferFromScheduleOptions)
        parcel.writeList(transferToScheduleOptions)
        parcel.writeList(transferTypes)
        // Only the raw id strings are stored, and create builds a TransferAccountId from each one.
        parcel.writeList(transferToAccounts.map { it.id })
        parcel.writeBool(isTransferToAccount)
        parcel.writeString(accountName)
        parcel.writeString(maskedAccountNumber)
        // A missing routing number or institution name is written as a null string, which toOption
        // in create turns back into None.
        parcel.writeString(routingNumber.orNull()?.value)
        parcel.writeString(institutionName.orNull())
        parcel.writeBool(routingNumberDisassociated)
        parcel.writeSerializable(externalTransferAccountType)
        // Absent dates are written as -1L, and create reads -1L back as None.
        parcel.writeLong(depositVerificationDate.orNull() ?: -1L)
        parcel.writeLong(depositVerificationInitiationDate.orNull() ?: -1L)
        parcel.writeSerializable(depositVerificationStatus)
        parcel.writeBool(active)
        parcel.writeSerializable(syncStatus)
        // syncTimestamp is not optional, so it is written raw with no -1 marker and read back
        // unchanged.
        parcel.writeLong(syncTimestamp)
    }
}
