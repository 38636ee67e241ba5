/*
 * Request body pairing a network token with the account ID it is created for.
 */
package com.welnemex.zelle.core.token.network

data class NetworkCreateTokenRequest(
    val token: NetworkToken,
    val accountId: String
)
