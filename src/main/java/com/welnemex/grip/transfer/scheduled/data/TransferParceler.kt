/*
 * Parcelize parceler for Transfer that passes both directions to writeTransfer and createTransfer,
 * so there is a single field order to keep in sync.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.transfer.legacy.model.Transfer
import kotlinx.parcelize.Parceler

object TransferParceler : Parceler<Transfer> {

    override fun Transfer.write(parcel: Parcel, flags: Int) {
        writeTransfer(parcel)
    }

    override fun create(parcel: Parcel): Transfer {
        return createTransfer(parcel)
    }
}
