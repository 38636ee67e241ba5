/*
 * Immutable state of the locations screen: map status, permission result, selected content tab,
 * user location and loaded data.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location

import arrow.core.Option

/**
 * currentLocation is both nullable and an Option, so null and an empty Option are distinct values.
 */
data class InstitutionLocationsViewState(
    val mapState: MapState = MapState.Empty,
    val permissionData: PermissionData = PermissionData(),
    val mapContentState: MapContentState = MapContentState.All(),
    val userLocationEnabled: Boolean = false,
    val currentLocation: Option<Location>? = null,
    val data: InstitutionLocationsData = InstitutionLocationsData()
)
