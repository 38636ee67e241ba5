/*
 * Holds a user entry in a form that can be written to and read back from an Android Parcel, with
 * each optional text field stored as a nullable String. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two lists must
 * always change together.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ParcelableUserEntry(
    val localId: UUID,
    val userId: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val preferredName: String?,
    val pendingRemoval: Boolean,
    val profilePhotoLastUpdated: Long,
    val encryptedId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(localId)
        out.writeString(userId)
        out.writeString(username)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(preferredName)
        // The flag is stored as an Int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        out.writeInt(if (pendingRemoval) 1 else 0)
        out.writeLong(profilePhotoLastUpdated)
        out.writeString(encryptedId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUserEntry> =
            object : Parcelable.Creator<ParcelableUserEntry> {
                override fun createFromParcel(parcel: Parcel): ParcelableUserEntry {
                    // Reads the fields in the exact order writeToParcel wrote them; the cast
                    // throws if the value read first is null or is not a UUID.
                    return ParcelableUserEntry(
                        localId = parcel.readSerializable() as UUID,
                        userId = parcel.readString(),
                        username = parcel.readString(),
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        preferredName = parcel.readString(),
                        pendingRemoval = parcel.readInt() != 0,
                        profilePhotoLastUpdated = parcel.readLong(),
                        encryptedId = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ParcelableUserEntry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
