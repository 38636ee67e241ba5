/*
 * Carries an account id and a card number as two strings through an Android Parcel, so lists of
 * cards can travel in navigation arguments. The constructor reads the strings back in the same
 * order that writeToParcel writes them, and CREATOR rebuilds each card.
 */
package com.welnemex.android.institutionlink.navigation

import android.os.Parcel
import android.os.Parcelable

data class ParcelableInstitutionLinkCard(
    val accountId: String,
    val cardNumber: String
) :
    Parcelable {
    /**
     * The !! makes a null string in the parcel throw a NullPointerException rather than produce a
     * card with a null field.
     */
    constructor(
        parcel: Parcel
    ) :
            this(
                accountId = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableInstitutionLinkCard> {
        override fun createFromParcel(parcel: Parcel): ParcelableInstitutionLinkCard {
            return ParcelableInstitutionLinkCard(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableInstitutionLinkCard?> {
            return arrayOfNulls(size)
        }
    }
}
