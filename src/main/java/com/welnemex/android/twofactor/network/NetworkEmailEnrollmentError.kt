/*
 * Serializable holder for the single error string of a failed email enrollment.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEmailEnrollmentError(
    val error: String
)
