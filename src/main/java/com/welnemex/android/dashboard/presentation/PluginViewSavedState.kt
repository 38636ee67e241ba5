/*
 * Parcels a plugin card's id, URL and optional saved bundle so that the card's state can be
 * restored.
 */
package com.welnemex.android.dashboard.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PluginViewSavedState(
  val pluginCardId: String,
  val url: String,
  val state: Bundle?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // Fields are written in the order createFromParcel reads them, and reordering either side
    // would swap the id and URL.
    parcel.writeString(pluginCardId)
    parcel.writeString(url)
    parcel.writeBundle(state)
  }

  companion object CREATOR : Parcelable.Creator<PluginViewSavedState> {
    override fun createFromParcel(parcel: Parcel): PluginViewSavedState =
      PluginViewSavedState(parcel.readString()!!, parcel.readString()!!, parcel.readBundle())

    override fun newArray(size: Int): Array<PluginViewSavedState?> = arrayOfNulls(size)
  }
}
