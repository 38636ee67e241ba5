/*
 * Serializable bad-request body where type is required, while username and password default to
 * null, so either may be absent when decoded.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class CredentialValidationBadRequestResponse(
    val type: String,
    val username: CredentialValidationResultBody? = null,
    val password: CredentialValidationResultBody? = null
)
