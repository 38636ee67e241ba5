/*
 * Serializable batch progress: which item numbers are processed and how many need review.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class BatchStatus(
    val processedItemNumbers: Set<Int>,
    val needReviewItemCount: Int
)
