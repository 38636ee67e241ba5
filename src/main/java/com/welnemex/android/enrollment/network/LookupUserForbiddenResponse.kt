/*
 * Serializable model with a required type string and an age that is left null when absent.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class LookupUserForbiddenResponse(
    val type: String,
    val age: Int? = null,
)
