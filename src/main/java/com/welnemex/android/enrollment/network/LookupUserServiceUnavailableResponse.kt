/*
 * Decodes a JSON body whose type field may be absent, leaving it null.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
internal data class LookupUserServiceUnavailableResponse(
    val type: String? = null,
)
