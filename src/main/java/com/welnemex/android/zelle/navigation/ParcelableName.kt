/*
 * Holds a first and last name, each of which may be null, as parcelable data. Both are written as
 * two strings, first name then last name, and read back in that order without null checks.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable

data class ParcelableName(
    val firstName: String?,
    val lastName: String?,
) : Parcelable {
    /**
     * Order must match writeToParcel: first name, then last name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableName> {
            override fun createFromParcel(source: Parcel) = ParcelableName(source)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableName>(size)
        }
    }
}
