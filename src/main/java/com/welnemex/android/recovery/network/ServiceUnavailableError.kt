/*
 * Holds one optional type string for a service-unavailable error.
 */
package com.welnemex.android.recovery.network

internal data class ServiceUnavailableError(
    val type: String?,
)
