/*
 * Orders cluster items by straight-line distance from a fixed current location, so a list sorts
 * nearest first. Each compare computes both items' distances in kilometres through LocationUtil.
 * Distances within MIN_DISTANCE of each other fall back to type and name rules instead.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location
import com.welnemex.grip.util.LocationUtil
import kotlin.math.abs

class DistanceComparator(private val currentLocation: Location) : Comparator<InstitutionLocationClusterItem> {
    override fun compare(
        lhs: InstitutionLocationClusterItem,
        rhs: InstitutionLocationClusterItem
    ): Int {
        val lhsDistance = LocationUtil.getDistanceBetweenInKm(
            lhs.latLng.latitude,
            lhs.latLng.longitude,
            currentLocation.latitude,
            currentLocation.longitude
        )
        val rhsDistance = LocationUtil.getDistanceBetweenInKm(
            rhs.latLng.latitude,
            rhs.latLng.longitude,
            currentLocation.latitude,
            currentLocation.longitude
        )
        // Example: 1.00005 km against 1.0 km gives 0.00005, which is under the 0.0001 threshold,
        // so the tie rules apply.
        val distanceValue = abs(lhsDistance - rhsDistance)
        // Nearly equal distances: same type sorts by name, an ATM on the left sorts after other types
        return if (distanceValue < MIN_DISTANCE) {
            if (lhs.type == rhs.type) {
                NameComparator.compare(lhs, rhs)
            } else {
                // Two different types where neither is an ATM compare as equal.
                when {
                    lhs.type is InstitutionLocationTypeClusterItem.Atm -> 1
                    rhs.type is InstitutionLocationTypeClusterItem.Atm -> -1
                    else -> 0
                }
            }
        } else {
            // Otherwise the nearer item sorts first; exactly equal distances never reach this
            // branch.
            if (lhsDistance > rhsDistance) 1 else -1
        }
    }

    companion object {
        private const val MIN_DISTANCE: Double = 0.0001
    }
}
