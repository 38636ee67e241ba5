/*
 * Decodes a body that must carry type, while a missing messages list decodes as empty.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
internal data class SendCodeBadRequestResponse(
    val type: String,
    val messages: List<String> = emptyList(),
)
