/*
 * Defines location access: one suspend call gives the last known location or null, another streams
 * updates and availability, and a third stops them.
 */
package com.welnemex.grip.model

import android.location.Location

interface GenericLocationProvider {
    suspend fun lastLocation(): Location?

    suspend fun requestLocationUpdates(
            onLocations: (locations: List<Location>) -> Unit,
            onLocationAvailability: (isAvailable: Boolean) -> Unit,
            onClose: (exception: Exception) -> Unit
    )

    /**
     * Remove location updates callback.
     */
    fun removeLocationUpdates()
}
