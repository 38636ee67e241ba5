/*
 * Serializable model of one deposit item; amounts stay strings, and returnReason may be absent
 * from the payload.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class DepositItem(
    val itemNumber: Int,
    val checkNumber: String,
    val submittedAmount: String,
    val adjustmentAmount: String,
    val currentAmount: String,
    val status: String,
    val returnReason: String? = null,
)
