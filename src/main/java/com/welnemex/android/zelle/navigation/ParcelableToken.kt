/*
 * Parcels a token as two strings: first the enum constant name of its type, then its value. The
 * constructor reads them back in that order.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.zelle.core.token.model.TokenType

data class ParcelableToken(
    val type: TokenType,
    val value: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TokenType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableToken> {
            override fun createFromParcel(source: Parcel) = ParcelableToken(source)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableToken>(size)
        }
    }
}
