/*
 * Serializable wrapper carrying a single batch identifier string.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class Batch(
    val batchId: String,
)
