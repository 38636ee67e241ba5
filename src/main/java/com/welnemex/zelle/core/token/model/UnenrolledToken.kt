package com.welnemex.zelle.core.token.model

/**
 * Contains an unenrolled token as well as the tokens number of pending payments and requests the
 * user has
 */
data class UnenrolledToken(
    val token: Token,
    val numPendingPayments: Int,
    val numPendingRequests: Int,
)
