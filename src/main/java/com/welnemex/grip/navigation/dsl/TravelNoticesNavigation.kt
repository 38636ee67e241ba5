/*
 * Adds the travel notices screen to a navigation graph as a fragment destination keyed by its
 * travel-notice destination id.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment

fun NavGraphBuilder.travelNoticesNavigation() {
    fragment<TravelNoticesFragment>(TravelNoticesDestinations.TravelNotices.id)
}
