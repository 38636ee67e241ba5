/*
 * Deletion request body: the token plus a remove flag fixed at true.
 */
package com.welnemex.zelle.core.token.network

data class NetworkDeleteTokenRequest(
    val token: NetworkToken
) {
    val remove = true
}
