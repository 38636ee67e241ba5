/*
 * Inputs for updating one item; either image may be null and is passed on to the API service as
 * given.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch
import java.math.BigDecimal

data class UpdateBatchItemUseCaseParams(
    val batch: Batch,
    val itemNumber: Int,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray?,
    val checkBackImageBytes: ByteArray?
)
