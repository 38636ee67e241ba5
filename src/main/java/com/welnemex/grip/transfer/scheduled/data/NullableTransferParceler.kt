/*
 * Parcels a nullable Transfer by writing a presence flag first, so create reads the transfer
 * fields only when the flag is true.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.transfer.legacy.model.Transfer
import kotlinx.parcelize.Parceler

object NullableTransferParceler : Parceler<Transfer?> {
  override fun create(parcel: Parcel): Transfer? =
    if (parcel.readBool()) createTransfer(parcel) else null

  override fun Transfer?.write(parcel: Parcel, flags: Int) {
    parcel.writeBool(this != null)
    this?.writeTransfer(parcel)
  }
}
