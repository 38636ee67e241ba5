/*
 * Shared navigation destinations, each with a Parcelable Args class that travels in a Bundle under
 * PARCELABLE_KEY.
 */
package com.welnemex.android.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Shared NavGraph destinations.
 */
object CommonDestinations {
    object Success {
        @Parcelize
        data class Args(
            val configuration: SuccessViewConfiguration,
            val primaryNavigation: SuccessNavigation,
            val styling: SuccessViewStyling,
            val secondaryNavigation: SuccessNavigation? = null,
        ) : Parcelable
    }

    /**
     * CustomTabNavigator reads these Args from the bundle to get the url it opens.
     */
    object CustomTab {
        @Parcelize
        data class Args(val url: String) : Parcelable
    }
}
