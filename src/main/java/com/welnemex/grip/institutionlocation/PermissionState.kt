/*
 * The three possible outcomes of a location permission request.
 */
package com.welnemex.grip.institutionlocation

sealed class PermissionState {
    object Granted : PermissionState()
    object Denied : PermissionState()
    object PermanentlyDenied : PermissionState()
}
