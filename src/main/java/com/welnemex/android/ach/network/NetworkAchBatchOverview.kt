/*
 * Holds one batch summary; debit and credit totals are strings, not numbers.
 */
package com.welnemex.android.ach.network

data class NetworkAchBatchOverview(
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: String,
    val totalCredits: String
)
