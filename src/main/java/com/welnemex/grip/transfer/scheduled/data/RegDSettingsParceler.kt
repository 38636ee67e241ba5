/*
 * Parcelize parceler for RegDSettings that writes limitsText and then countTotal, and reads them
 * back in the same order.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.institution.model.RegDSettings
import kotlinx.parcelize.Parceler

object RegDSettingsParceler : Parceler<RegDSettings> {

    override fun RegDSettings.write(parcel: Parcel, flags: Int) {
        parcel.writeString(limitsText)
        parcel.writeInt(countTotal)
    }

    override fun create(parcel: Parcel): RegDSettings {
        // limitsText is written as-is, so if it was null when written, !! throws here.
        val limitsText = parcel.readString()!!
        val countTotal = parcel.readInt()
        return RegDSettings(limitsText, countTotal)
    }
}
