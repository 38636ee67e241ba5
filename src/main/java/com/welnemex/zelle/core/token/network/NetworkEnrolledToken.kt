/*
 * Wire form of a token with its account ID as a raw string.
 */
package com.welnemex.zelle.core.token.network

internal data class NetworkEnrolledToken(
    val token: NetworkToken,
    val accountId: String
)
