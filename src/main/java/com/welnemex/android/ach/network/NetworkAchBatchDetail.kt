/*
 * Carries an ACH batch's network details: offset accounts, debit and credit totals kept as
 * strings, and a pre-init success flag with a nullable message.
 */
package com.welnemex.android.ach.network

data class NetworkAchBatchDetail(
    val offsetAllowed: Boolean,
    val offsetAccounts: List<NetworkAchOffsetAccount>,
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: String,
    val totalCredits: String,
    val preInitSuccess: Boolean,
    val preInitMessage: String?
)
