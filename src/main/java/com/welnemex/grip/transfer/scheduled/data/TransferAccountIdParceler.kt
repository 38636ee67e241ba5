/*
 * Parcelize parceler that stores a TransferAccountId as nothing more than its id string.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.transferaccount.model.TransferAccountId
import kotlinx.parcelize.Parceler

object TransferAccountIdParceler : Parceler<TransferAccountId> {

    override fun TransferAccountId.write(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun create(parcel: Parcel): TransferAccountId {
        // The id string is required, so reading null throws instead of building an empty id.
        val id = parcel.readString()!!
        return TransferAccountId(id)
    }
}
