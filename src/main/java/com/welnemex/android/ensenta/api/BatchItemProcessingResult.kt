/*
 * Serializable API shape of one processed batch item; fields marked nullable default to null.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class BatchItemProcessingResult(
    val fundsAvailabilityText: String? = null,
    val amount: String,
    val checkNumber: String,
    val riskFactors: List<RiskFactor>? = null
)
