/*
 * Writes a nullable DepositAccount to a Parcel and reads it back through ParcelableDepositAccount,
 * a parcelable mirror that keeps AccountId as its raw id string. write puts a presence int first
 * and then the mirror. create reads that int and rebuilds the domain object only when it is 1, so
 * both sides must keep the same order.
 */
package com.welnemex.android.depositaccount.model

import android.os.Parcel
import android.os.Parcelable

import com.welnemex.android.account.model.AccountId

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

object DepositAccountParceler: Parceler<DepositAccount?> {
    @Parcelize
    data class ParcelableDepositAccount(
        val welnemexId: String,
        val name: String,
        val rdcAccountType: DepositAccountType,
        val status: DepositAccountStatus,
        val accountId: String?
    ): Parcelable

    override fun create(parcel: Parcel): DepositAccount? =
        if (parcel.readInt() == 1) {
            // The !! relies on write having stored a parcelable after every flag of 1.
            parcel.readParcelable<ParcelableDepositAccount>(ParcelableDepositAccount::class.java.classLoader)!!.toDomain()
        } else {
            null
        }

    // A presence flag precedes the parcelable so null accounts can be restored
    override fun DepositAccount?.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this == null) 0 else 1)
        if (this != null) {
            parcel.writeParcelable(this.toParcelable(), flags)
        }
    }

    fun DepositAccount.toParcelable(): ParcelableDepositAccount =
        ParcelableDepositAccount(welnemexId, name, rdcAccountType, status, accountId?.id)

    fun ParcelableDepositAccount.toDomain(): DepositAccount =
        with(this) {
            DepositAccount(welnemexId, name, rdcAccountType, accountId?.let { AccountId(it) }, status)
        }
}
