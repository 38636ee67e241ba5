package com.welnemex.zelle.core.token.network

/**
 * A token as the server sends it; type is "Phone" or "Email".
 */
data class NetworkToken(
    val type: String,
    val value: String,
)
