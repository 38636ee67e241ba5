/*
 * Serializable error payload holding a type code and a message.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkError(
    val type: String,
    val message: String
)
