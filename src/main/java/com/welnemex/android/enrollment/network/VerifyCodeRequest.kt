package com.welnemex.android.enrollment.network

/**
 * Request used to verify a code with the BE
 */
data class VerifyCodeRequest(
    val code: String,
    val nuDataPayload: String?
)
