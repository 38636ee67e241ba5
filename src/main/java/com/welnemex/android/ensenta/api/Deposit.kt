/*
 * Models one deposit decoded by kotlinx.serialization, keeping amounts and timestamps as unparsed
 * strings.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

/**
 * Only receiptNumber, note and depositItems may be missing from decoded input; each defaults to
 * null.
 */
@Serializable
public data class Deposit(
    val id: String,
    val maskedAccountNumber: String,
    val receiptNumber: String? = null,
    val status: String,
    val submittedAmount: String,
    val adjustmentAmount: String,
    val currentAmount: String,
    val numberOfChecks: Int,
    val createdAt: String,
    val lastStatusDateTime: String,
    val note: String? = null,
    val depositItems: List<DepositItem>? = null
)
