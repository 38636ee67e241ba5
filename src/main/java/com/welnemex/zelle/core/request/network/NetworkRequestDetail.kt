/*
 * Adds a list of status history entries to the party-and-request pairing.
 */
package com.welnemex.zelle.core.request.network

data class NetworkRequestDetail(
    val party: String,
    val request: NetworkRequest,
    val history: List<NetworkRequestHistoryItem>
)
