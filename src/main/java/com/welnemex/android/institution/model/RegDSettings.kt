package com.welnemex.android.institution.model

/**
 * RegD settings
 *
 * @property[limitsText] Limits text
 * @property[countTotal] Total count
 */
data class RegDSettings(
    val limitsText: String,
    val countTotal: Int
)
