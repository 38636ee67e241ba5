/*
 * Map screen status: no map, a map (initialized or not), or Play Services needed.
 */
package com.welnemex.grip.institutionlocation

sealed interface MapState {
    object Empty : MapState
    class Map(val isInitialized: Boolean = false) : MapState
    object NeedsGooglePlayServices : MapState
}
