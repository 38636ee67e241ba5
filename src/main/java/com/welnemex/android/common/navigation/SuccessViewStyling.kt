/*
 * Holds the look of a success screen: a title string plus five ints for the header image, icon and
 * colors. These are parceled in a fixed order and read back in that same order.
 */
package com.welnemex.android.common.navigation

import android.os.Parcel
import android.os.Parcelable

data class SuccessViewStyling(
  val screenTitle: String,
  val headerImage: Int,
  val headerColor: Int,
  val headerIcon: Int,
  val headerIconColor: Int,
  val headerIconBackgroundColor: Int
) : Parcelable {

  override fun describeContents() = 0

  /**
   * The string comes first and then the five ints; createFromParcel must read them in exactly this
   * order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(screenTitle)
    out.writeInt(headerImage)
    out.writeInt(headerColor)
    out.writeInt(headerIcon)
    out.writeInt(headerIconColor)
    out.writeInt(headerIconBackgroundColor)
  }

  companion object CREATOR : Parcelable.Creator<SuccessViewStyling> {
    override fun createFromParcel(parcel: Parcel): SuccessViewStyling {
      // The !! makes a null screenTitle throw, since the property is non-null.
      return SuccessViewStyling(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<SuccessViewStyling?> {
      return arrayOfNulls(size)
    }
  }
}
