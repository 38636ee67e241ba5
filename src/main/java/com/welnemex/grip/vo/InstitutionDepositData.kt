/*
 * Carries an institution's remote deposit settings across a Parcel. writeToParcel writes the
 * fields in a fixed order, and createFromParcel must read them back in that same order.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.institution.model.RdcProvider

data class InstitutionDepositData(
    @JvmField val rdcOnboardingEnabled: Boolean,
    @JvmField val rdcOnboardingByAccountsEnabled: Boolean,
    @JvmField val rdcProvider: RdcProvider,
    @JvmField val rdcSignUpMessage: String,
    @JvmField val rdcCheckFrontMessage: String,
    @JvmField val rdcCheckBackMessage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
    // Booleans go into the parcel as ints, 1 for true and 0 for false. The reader treats any
    // nonzero value as true.
    out.writeInt(if (rdcOnboardingEnabled) 1 else 0)
    out.writeInt(if (rdcOnboardingByAccountsEnabled) 1 else 0)
    // The provider is stored by its enum name, so RdcProvider.valueOf on read throws if the name
    // is not a constant.
    out.writeString(rdcProvider.name)
    out.writeString(rdcSignUpMessage)
    out.writeString(rdcCheckFrontMessage)
    out.writeString(rdcCheckBackMessage)
    }

    companion object CREATOR : Parcelable.Creator<InstitutionDepositData> {
        override fun createFromParcel(parcel: Parcel): InstitutionDepositData {
            return InstitutionDepositData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                RdcProvider.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstitutionDepositData?> {
            return arrayOfNulls(size)
        }
    }
}
