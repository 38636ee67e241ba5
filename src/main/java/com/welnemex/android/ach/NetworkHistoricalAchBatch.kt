/*
 * Holds one ACH batch record as strings; kotlinx.serialization generates its serializer.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * Every field is required and non-null, and the totals and date stay unparsed text.
 */
@Serializable
data class NetworkHistoricalAchBatch(
    val id: String,
    val batchId: String,
    val batchName: String,
    val achCompanyName: String,
    val secCode: String,
    val processedDate: String,
    val totalDebits: String,
    val totalCredits: String,
    val batchDescription: String,
)
