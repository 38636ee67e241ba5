package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkActiveAchBatch(
    val id: String,
    val totalDebits: String, // parsed as BigDecimal
    val totalCredits: String, // parsed as BigDecimal
    val batchName: String,
    val secCode: String,
    val batchDescription: String,
    val achCompanyName: String,
    val achCompanyId: String,
    val companyType: String, // Balance || Offset || Difference
    val status: String, // PendingApproval || Initiated || Ready || Processed
    val discretionaryData: String? = null
)
