/*
 * Serializable error body that carries only an error code for missing or malformed JSON.
 */
package com.welnemex.android.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MissingOrMalformedJsonResponseBody(
    val errorCode: MissingOrMalformedJsonErrorCode
)
