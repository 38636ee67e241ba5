/*
 * Wraps a request id string so it can travel in a Parcel. The single string written by
 * writeToParcel is the only thing the Parcel constructor reads back.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable

data class ParcelableRequestId(
    val id: String
) : Parcelable {

    /**
     * The !! throws if a null string was read, so id is required to be present.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableRequestId> {
            override fun createFromParcel(source: Parcel): ParcelableRequestId = ParcelableRequestId(source)
            override fun newArray(size: Int): Array<out ParcelableRequestId?> = arrayOfNulls(size)
        }
    }
}
