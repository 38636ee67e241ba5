/*
 * Holds the navigation ids for the locations and support destinations, each paired with a
 * singleton Args that carries no data but can still travel in a Parcel. Each Args writes one int
 * marker, and its CREATOR reads that int back and returns the same object.
 */
package com.welnemex.android.institution.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.institution.R

/**
 * Destinations belonging to the institution, with their args.
 */
object InstitutionDestinations {

    object Locations {
        val id: Int = R.id.institution_destinations_locations

        /**
         * Empty args object for the locations destination.
         */
        object Args : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // The marker must be read back in createFromParcel, or later reads from the same
                // parcel start at the wrong position.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    // Returns the singleton itself, so unparceled args compare identical to Args.
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Support {
        val id: Int = R.id.institution_destinations_support

        /**
         * Empty args object for the support destination.
         */
        object Args : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // Reads the marker that writeToParcel wrote before handing back the singleton.
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
