/*
 * Carries the reset flag and effective date, which are required, and an offset account, which may
 * be null.
 */
package com.welnemex.android.ach.network

data class NetworkBatchInitiationRequest(
    val resetAmountToZero: Boolean,
    val effectiveDate: String,
    val offsetAccount: NetworkBatchInitiationOffsetAccount?
)
