/*
 * Models one serialized document record; only description may be missing from the input, and it
 * then becomes null.
 */
package com.welnemex.android.document.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDocument(
    val documentId: String,
    val accountIds: Set<String>,
    val documentType: String,
    val documentTitle: String,
    val description: String? = null,
    val date: String,
    val documentFilename: String,
)
