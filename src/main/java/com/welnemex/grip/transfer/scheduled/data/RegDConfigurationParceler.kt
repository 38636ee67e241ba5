/*
 * Parcelize parceler for RegDConfiguration that writes the restricted flag and then the count,
 * storing a null count as -1.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.account.model.RegDConfiguration
import kotlinx.parcelize.Parceler

object RegDConfigurationParceler : Parceler<RegDConfiguration> {

    override fun RegDConfiguration.write(parcel: Parcel, flags: Int) {
        parcel.writeBool(this.restricted)
        parcel.writeInt(this.count ?: -1)
    }

    override fun create(parcel: Parcel): RegDConfiguration {
        val restricted = parcel.readBool()
        val count = parcel.readInt()
        // Reading -1 gives back a null count, so a real count of -1 would also come back as null.
        return RegDConfiguration(restricted, if (count == -1) null else count)
    }
}
