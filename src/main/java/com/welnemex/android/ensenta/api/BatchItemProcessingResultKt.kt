/*
 * Maps an API batch item result into the domain model, parsing the amount text and attaching item
 * images built from the caller's context.
 */
@file:JvmName("BatchItemProcessingResultKt")

package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.BatchItemProcessingResult as ModelBatchItemProcessingResult
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

import java.math.BigDecimal

/**
 * BigDecimal(amount) throws NumberFormatException on non-decimal text, and a null riskFactors list
 * stays null rather than becoming empty.
 */
fun BatchItemProcessingResult.toDomain(
    baseUrl: String,
    userId: String,
    batchId: String,
    itemNumber: Int,
    ensentaTimeProvider: EnsentaTimeProvider
): ModelBatchItemProcessingResult =
    ModelBatchItemProcessingResult(
        fundsAvailabilityText,
        BigDecimal(amount),
        checkNumber,
        riskFactors?.map { it.toDomain() },
        batchItemDepositItemImages(baseUrl, userId, batchId, itemNumber, ensentaTimeProvider)
    )
