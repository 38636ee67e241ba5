/*
 * Per-item processing result in which only the availability text and the risk factor list are
 * nullable.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class BatchItemProcessingResult(
    val fundsAvailabilityText: String?,
    val amount: BigDecimal,
    val checkNumber: String,
    val riskFactors: List<BatchItemRiskFactor>?,
    val checkImages: DepositItemImages,
)
