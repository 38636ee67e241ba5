/*
 * Sealed Parcelable type that parseDeepLink returns on its Left side; the account recovery case
 * parcels by delegating entirely to its MagicLinkId.
 */
package com.welnemex.android.deeplink

import android.os.Parcel
import android.os.Parcelable

sealed class SignInDeepLink : Parcelable {
    data class AccountRecoveryMagicLink(val magicLinkId: MagicLinkId) : SignInDeepLink() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes exactly what MagicLinkId writes, so createFromParcel below can hand the
            // parcel straight to MagicLinkId.CREATOR.
            magicLinkId.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<AccountRecoveryMagicLink> {
            override fun createFromParcel(parcel: Parcel): AccountRecoveryMagicLink {
                return AccountRecoveryMagicLink(MagicLinkId.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AccountRecoveryMagicLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
