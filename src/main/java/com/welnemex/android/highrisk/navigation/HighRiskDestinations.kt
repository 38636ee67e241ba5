/*
 * Holds the navigation argument types for the high-risk authorization destination.
 */
package com.welnemex.android.highrisk.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class HighRiskDestinations {
    object Authorization {
        /**
         * Parcelable so the scoped graph id can travel between destinations.
         */
        @Parcelize
        data class Args(val scopedNavigationGraphId: Int) : Parcelable
    }
}
