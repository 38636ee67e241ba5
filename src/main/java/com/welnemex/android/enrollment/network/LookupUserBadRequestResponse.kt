/*
 * Serializable error shape: type is required, and messages defaults to an empty list.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class LookupUserBadRequestResponse(
    val type: String,
    val messages: List<String> = emptyList(),
)
