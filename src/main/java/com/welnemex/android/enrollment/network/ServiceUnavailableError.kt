/*
 * Plain value holder, not marked serializable, carrying a nullable type string.
 */
package com.welnemex.android.enrollment.network

internal data class ServiceUnavailableError(val type: String?)
