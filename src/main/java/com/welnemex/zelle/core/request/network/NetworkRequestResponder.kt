/*
 * Identifies the responding side; every field may be null, including the enrolled flag.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkRequestResponder(
    val token: NetworkToken?,
    val firstName: String?,
    val lastName: String?,
    val enrolled: Boolean?
)
