/*
 * Serializable request body holding the batch items to submit, as a list of integers.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class SubmitBatchRequestBody(
    val items: List<Int>,
)
