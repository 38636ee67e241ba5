/*
 * Serializable request body with an optional, nullable note and an account index.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class PostBatchRequestBody(
    val note: String?,
    val accountIndex: Int,
)
