/*
 * Serializable holder for a username, password and nullable nuDataPayload string.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentCredentialsRequest(
    val username: String,
    val password: String,
    val nuDataPayload: String?
)
