/*
 * Plain holder for a username, a password and a nuDataPayload that may be null.
 */
package com.welnemex.android.enrollment.model

data class EnrollmentCredentials(
    val username: String,
    val password: String,
    val nuDataPayload: String?
)
