/*
 * Groups navigation destinations, each pairing a resource id with an argument-free Parcelable Args
 * object.
 */
package com.welnemex.android.smallbusiness.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object SmallBusinessDestinations {
  object Ach {
    val id: Int = R.id.small_business_destinations_ach

    @Parcelize object Args : Parcelable
  }

  object Wires {
    val id: Int = R.id.small_business_destinations_wires

    @Parcelize object Args : Parcelable
  }
}
