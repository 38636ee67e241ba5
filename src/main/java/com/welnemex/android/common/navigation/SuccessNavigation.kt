/*
 * Describes what follows a success: either a navigation action id with its argument bundle, or
 * going back. Each case writes itself to a Parcel and has its own CREATOR that reads the same
 * fields back.
 */
package com.welnemex.android.common.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

sealed class SuccessNavigation : Parcelable {
  data class Destination(val actionId: Int, val bundle: Bundle) : SuccessNavigation() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.apply {
        writeInt(actionId)
        writeBundle(bundle)
      }
    }

    companion object CREATOR : Parcelable.Creator<SuccessNavigation.Destination> {
      /**
       * Reads the fields in the order writeToParcel wrote them, actionId then bundle; a null
       * bundle throws here because the property is non-null.
       */
      override fun createFromParcel(parcel: Parcel) = Destination(parcel.readInt(), parcel.readBundle()!!)
      override fun newArray(size: Int) = arrayOfNulls<Destination>(size)
    }
  }

  object Back : SuccessNavigation() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.apply {
        writeInt(1)
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Back> = object : Parcelable.Creator<Back> {
      override fun createFromParcel(parcel: Parcel): Back {
        // Consumes the marker written by writeToParcel
        parcel.readInt()
        // Returns the existing object rather than a new instance, so identity checks against Back
        // still hold after unparceling.
        return Back
      }

      override fun newArray(size: Int) = arrayOfNulls<Back>(size)
    }
  }
}
