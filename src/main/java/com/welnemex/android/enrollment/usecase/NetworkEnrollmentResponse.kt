package com.welnemex.android.enrollment.usecase

/**
 * Response body of the network enrollment API
 */
data class NetworkEnrollmentResponse(val challengeType: String)
