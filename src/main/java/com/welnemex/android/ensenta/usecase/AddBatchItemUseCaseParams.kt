package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch

import java.math.BigDecimal

/**
 * Caller input for one item; its id comes from BatchItemIdRepository instead.
 */
data class AddBatchItemUseCaseParams(
    val batch: Batch,
    val amount: BigDecimal,
    val checkFrontImageBytes: ByteArray,
    val checkBackImageBytes: ByteArray
)
