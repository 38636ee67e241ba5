/*
 * Serializable body with an optional type string, which is null when absent.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentServiceUnavailableResponse(val type: String? = null)
