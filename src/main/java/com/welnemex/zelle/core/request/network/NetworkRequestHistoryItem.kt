/*
 * Holds one history entry: status, description and date strings, plus an optional note.
 */
package com.welnemex.zelle.core.request.network

data class NetworkRequestHistoryItem(
    val status: String,
    val description: String,
    val date: String,
    val note: String?
)
