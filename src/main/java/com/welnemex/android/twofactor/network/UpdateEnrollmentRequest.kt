/*
 * Serializable request body with a required default auth method, plus a default enrollment id and
 * default delivery method that may be null.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateEnrollmentRequest(
    val defaultEnrollmentId: String?,
    val defaultAuthMethod: String,
    val defaultDeliveryMethod: String?,
)
