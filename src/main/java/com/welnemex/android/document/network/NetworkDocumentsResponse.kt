/*
 * Wraps a response's documents in a Set, so equal data-class entries collapse into one.
 */
package com.welnemex.android.document.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDocumentsResponse(
    val documents: Set<NetworkDocument>,
)
