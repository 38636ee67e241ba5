package com.welnemex.grip.model

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import arrow.core.Either
import arrow.core.left
import arrow.core.right

/**
 * Reports the device's location on the main thread: the last known fix at once when there is one,
 * then a fresh fix. With location off, or without the permission, it reports LocationNotAvailable
 * once instead.
 */
@Suppress("DEPRECATION", "MissingPermission")
fun observeLocationUpdates(context: Context, onLocation: (Either<LocationNotAvailable, Location>) -> Unit) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .firstOrNull { locationManager?.isProviderEnabled(it) == true }
    if (locationManager == null || provider == null) {
        onLocation(LocationNotAvailable.left())
        return
    }
    try {
        locationManager.getLastKnownLocation(provider)?.let { onLocation(it.right()) }
        locationManager.requestSingleUpdate(
            provider,
            object : LocationListener {
                override fun onLocationChanged(location: Location) = onLocation(location.right())
                override fun onProviderDisabled(provider: String) = Unit
                override fun onProviderEnabled(provider: String) = Unit
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
            },
            Looper.getMainLooper(),
        )
    } catch (e: SecurityException) {
        onLocation(LocationNotAvailable.left())
    }
}
