package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

/**
 * Request to enroll a Symantec credential.
 */
@Serializable
data class SymantecEnrollmentRequest(
    val credentialId: String
)
