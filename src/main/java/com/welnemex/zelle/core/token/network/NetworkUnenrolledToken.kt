/*
 * Wire form of an unenrolled token with its pending payment and request counts.
 */
package com.welnemex.zelle.core.token.network

internal data class NetworkUnenrolledToken(
    val token: NetworkToken,
    val numPendingPayments: Int,
    val numPendingRequests: Int
)
