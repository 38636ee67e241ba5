/*
 * Serializable pairing of a Base32 TOTP secret string with its NetworkTwoFactorEnrolledMethod
 * record.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkExternalAuthAppEnrollmentResponse(
    val totpSecretBase32: String,
    val enrollment: NetworkTwoFactorEnrolledMethod
)
