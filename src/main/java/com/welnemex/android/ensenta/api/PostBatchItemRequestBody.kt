/*
 * Serializable fields for adding one check item to a batch.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class PostBatchItemRequestBody(
    val itemNumber: Int,
    val amount: String,
    val checkFront: String,
    val checkBack: String
)
