/*
 * Update request body; remove starts false and only this class can change it.
 */
package com.welnemex.zelle.core.token.network

data class NetworkUpdateTokenRequest(
    val token: NetworkToken,
    val accountId: String
) {
    var remove: Boolean = false
        private set
}
