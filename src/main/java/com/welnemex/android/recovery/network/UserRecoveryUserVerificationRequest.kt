/*
 * Holds a phone and email pair, both required non-null strings.
 */
package com.welnemex.android.recovery.network

internal data class UserRecoveryUserVerificationRequest(
    val phone: String,
    val email: String
)
