/*
 * Serializable holder for the single error string of a failed phone enrollment.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPhoneEnrollmentError(
    val error: String
)
