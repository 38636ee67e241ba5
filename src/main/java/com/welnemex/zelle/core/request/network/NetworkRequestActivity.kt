/*
 * Pairs one NetworkRequest with a party string and carries nothing else.
 */
package com.welnemex.zelle.core.request.network

data class NetworkRequestActivity(
    val party: String,
    val request: NetworkRequest
)
