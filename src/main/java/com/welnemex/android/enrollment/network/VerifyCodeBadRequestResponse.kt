package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

/**
 * Error DTO with a [type] and a list of [messages]; [messages] defaults to empty when absent.
 */
@Serializable
internal data class VerifyCodeBadRequestResponse(
    val type: String,
    val messages: List<String> = emptyList()
)
