/*
 * The travel notices navigation target, whose Args is a parcelable singleton because the screen
 * takes no values.
 */
package com.welnemex.android.paymentcard.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

object TravelNoticesDestinations {
    object TravelNotices {
        @IdRes
        val id: Int = R.id.travel_notices_destinations_travel_notices

        @Parcelize
        object Args : Parcelable
    }
}
