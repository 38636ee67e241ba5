package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.BatchItemRiskFactor
import kotlinx.serialization.Serializable

@Serializable
data class RiskFactor(
    val rejected: Boolean,
    val description: String,
)

/**
 * Copies both fields unchanged into the domain model, without any validation.
 */
fun RiskFactor.toDomain(): BatchItemRiskFactor =
    BatchItemRiskFactor(
        rejected = rejected,
        description = description,
    )
