/*
 * Passes an account ID and card number between Android components by writing both strings to a
 * Parcel and reading them back in the same order through CREATOR.
 */
package com.welnemex.android.common.ui.navigation

import android.os.Parcel
import android.os.Parcelable

data class ParcelableInstitutionLinkCard(
    val accountId: String,
    val cardNumber: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The read order in createFromParcel must match this order: accountId first, then
        // cardNumber.
        out.writeString(accountId)
        out.writeString(cardNumber)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ParcelableInstitutionLinkCard> {
                // Throws NullPointerException if either read returns null.
                override fun createFromParcel(parcel: Parcel) =
                    ParcelableInstitutionLinkCard(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<ParcelableInstitutionLinkCard>(size)
            }
    }
}
