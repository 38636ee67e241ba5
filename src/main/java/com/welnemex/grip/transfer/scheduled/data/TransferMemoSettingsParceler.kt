/*
 * Parcelize parceler for TransferMemoSettings; immediateInternal is the only field it writes,
 * using the file's shared int encoding for booleans (1 for true).
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.institution.model.TransferMemoSettings
import kotlinx.parcelize.Parceler

object TransferMemoSettingsParceler : Parceler<TransferMemoSettings> {

    override fun TransferMemoSettings.write(parcel: Parcel, flags: Int) {
        parcel.writeBool(this.immediateInternal)
    }

    override fun create(parcel: Parcel): TransferMemoSettings {
        val immediateInternal = parcel.readBool()
        return TransferMemoSettings(immediateInternal)
    }
}
