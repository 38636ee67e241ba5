/*
 * A data-free Parcelable singleton: writing stores one int and reading consumes it, always
 * returning this same object, so unparcelling never creates a second instance.
 */
package com.welnemex.android.common.ui.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Ensure we don't generate duplicate Args instances
 */
object EmptyArgs : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<EmptyArgs> = object : Parcelable.Creator<EmptyArgs> {
    override fun createFromParcel(parcel: Parcel): EmptyArgs {
      // Consumes the int written by writeToParcel so the parcel position stays aligned.
      parcel.readInt()
      return EmptyArgs
    }

    override fun newArray(size: Int): Array<EmptyArgs?> {
      return arrayOfNulls(size)
    }
  }
}
