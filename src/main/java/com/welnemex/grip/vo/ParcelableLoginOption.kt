package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType

data class ParcelableLoginOption(
    val details: String,
    val loginOptionType: LoginOptionType,
) : Parcelable {
    constructor(loginOption: LoginOption) : this(
        loginOption.details,
        loginOption.loginOptionType,
    )

    fun toDomain() = LoginOption(
        details,
        loginOptionType,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(details)
        out.writeString(loginOptionType.name)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableLoginOption> {
        override fun createFromParcel(parcel: Parcel): ParcelableLoginOption {
            // Reads details and then the type name, in write order. valueOf throws
            // IllegalArgumentException for a name that is not a LoginOptionType constant, and !!
            // throws if a null string was stored.
            return ParcelableLoginOption(
                parcel.readString()!!,
                LoginOptionType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ParcelableLoginOption?> {
            return arrayOfNulls(size)
        }
    }
}
