/*
 * Identifies the requesting side by names that are never null, with an optional token and account
 * id.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkRequestRequestor(
    val token: NetworkToken?,
    val firstName: String,
    val lastName: String,
    val accountId: String?
)
