/*
 * Writes a LinkedTransferAccount into a Parcel field by field and reads it back, so create must
 * read in exactly the order write writes. That order is the id, three lists, the target id
 * strings, the flag, the account id, then the holder name. Ids travel as strings and are wrapped
 * again on read. The optional holder name travels as a nullable string.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import kotlinx.parcelize.Parceler

object LinkedTransferAccountParceler : Parceler<LinkedTransferAccount> {

  @Suppress("UNCHECKED_CAST")
  override fun create(parcel: Parcel): LinkedTransferAccount {
    // The !! throws if this slot holds null. write always puts id.id here.
    val id = TransferAccountId(id = parcel.readString()!!)
    // The cast is unchecked, so a list holding other element types does not fail here but only
    // when an element is used.
    val transferFromScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>
    val transferToScheduleOptions = parcel.readArrayList(null) as List<TransferScheduleOption>
    val transferTypes = parcel.readArrayList(null) as List<TransferType>
    val transferToAccounts = (parcel.readArrayList(null) as List<String>)
      .map { TransferAccountId(id = it) }
    val isTransferToAccount = parcel.readBool()
    val accountId = AccountId(parcel.readString()!!)
    val accountHolderName = parcel.readString().toOption()
    return LinkedTransferAccount(
      id,
      transferFromScheduleOptions,
      transferToScheduleOptions,
      transferTypes,
      transferToAccounts,
      isTransferToAccount,
      accountId,
      accountHolderName,
    )
  }

  override fun LinkedTransferAccount.write(parcel: Parcel, flags: Int) {
    parcel.writeString(id.id)
    parcel.writeList(transferFromScheduleOptions)
    parcel.writeList(transferToScheduleOptions)
    parcel.writeList(transferTypes)
    parcel.writeList(transferToAccounts.map { transferAccountId -> transferAccountId.id })
    parcel.writeBool(isTransferToAccount)
    parcel.writeString(accountId.id)
    // None is written as null, and toOption in create turns that null back into None.
    parcel.writeString(accountHolderName.orNull())
  }
}
