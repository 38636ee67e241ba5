/*
 * Carries a contact across Android parcel boundaries, with fields written in a fixed order that
 * the Parcel constructor reads back in the same order. The token and the optional name use their
 * own parcel code and are nested inline. No length prefix separates them, so any change to one
 * side must be matched on the other.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable

data class ParcelableContact(
    val token: ParcelableToken,
    val firstName: String,
    val lastName: String,
    val zelleName: ParcelableName?,
    val avatarUrl: String?,
    val hasMadePayment: Boolean,
    val deliveryEstimate: String?,
) : Parcelable {
    /**
     * Reads mirror writeToParcel step by step. The !! on both names throws if a null string was
     * read there.
     */
    constructor(parcel: Parcel) : this(
        ParcelableToken.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ParcelableName.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        token.writeToParcel(parcel, flags)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Presence flag followed by the name itself
        if (zelleName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zelleName.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatarUrl)
        // The reader treats any non-zero int as true, so 1 reads back as true and 0 as false.
        parcel.writeInt(if (hasMadePayment) 1 else 0)
        parcel.writeString(deliveryEstimate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableContact> {
            override fun createFromParcel(source: Parcel) = ParcelableContact(source)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableContact>(size)
        }
    }
}
