/*
 * Holds the batch and the item numbers that SubmitBatchSingleUseCase sends together.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch

data class SubmitBatchUseCaseParams(
    val batch: Batch,
    val itemNumbersList: List<Int>
)
