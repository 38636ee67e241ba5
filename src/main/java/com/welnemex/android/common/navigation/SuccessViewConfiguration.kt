/*
 * Holds the texts for a success screen: a required title and primary button label, plus an
 * optional secondary button label and two optional messages. It parcels these as five strings in a
 * fixed order. A deprecated Builder assembles the same value step by step through copy.
 */
package com.welnemex.android.common.navigation

import android.os.Parcel
import android.os.Parcelable

data class SuccessViewConfiguration(
  val title: String,
  val primaryButtonText: String,
  val secondaryButtonText: String? = null,
  val primaryMessage: String? = null,
  val secondaryMessage: String? = null
) : Parcelable {
  override fun describeContents() = 0
  /**
   * The field order here is the contract with createFromParcel; reordering or adding a field on
   * one side only shifts every later value.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeString(primaryButtonText)
    out.writeString(secondaryButtonText)
    out.writeString(primaryMessage)
    out.writeString(secondaryMessage)
  }

  companion object CREATOR : Parcelable.Creator<SuccessViewConfiguration> {
    /**
     * The first two strings get !! because title and primaryButtonText are non-null, so reading a
     * null there throws, while the last three may stay null.
     */
    override fun createFromParcel(parcel: Parcel): SuccessViewConfiguration {
      return SuccessViewConfiguration(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<SuccessViewConfiguration?> {
      return arrayOfNulls(size)
    }
  }

  @Deprecated("Replace with data class default args")
  class Builder(
    title: String,
    primaryButtonText: String
  ) {
    /**
     * Starts with all optional fields null, and each with-call replaces this immutable value with
     * a copy that changes one field, so build returns whatever was set last.
     */
    private var configuration =
      SuccessViewConfiguration(title, primaryButtonText)

    fun withPrimaryMessage(primaryMessage: String?): Builder {
      configuration = configuration.copy(primaryMessage = primaryMessage)
      return this
    }

    fun withSecondaryMessage(secondaryMessage: String?): Builder {
      configuration = configuration.copy(secondaryMessage = secondaryMessage)
      return this
    }

    fun withSecondaryButton(secondaryButtonText: String?): Builder {
      configuration = configuration.copy(secondaryButtonText = secondaryButtonText)
      return this
    }

    fun build(): SuccessViewConfiguration {
      return configuration
    }
  }
}
