/*
 * Serializable bad-request body: type tag plus optional username and password results, null when
 * absent.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
public data class EnrollmentBadRequestResponse(
    val type: String,
    val username: CredentialValidationResultBody? = null,
    val password: CredentialValidationResultBody? = null,
)
