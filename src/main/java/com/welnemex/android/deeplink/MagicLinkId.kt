/*
 * Wraps a magic link identifier so it can travel in a Parcel as that single string.
 */
package com.welnemex.android.deeplink

import android.os.Parcel
import android.os.Parcelable

data class MagicLinkId(val id: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<MagicLinkId> {
        override fun createFromParcel(parcel: Parcel): MagicLinkId {
            // The !! throws if the parcel yields a null string.
            return MagicLinkId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MagicLinkId?> {
            return arrayOfNulls(size)
        }
    }
}
