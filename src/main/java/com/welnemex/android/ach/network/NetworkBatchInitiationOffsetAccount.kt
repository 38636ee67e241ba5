/*
 * Identifies an offset account by type and number only, without any pseudoName.
 */
package com.welnemex.android.ach.network

data class NetworkBatchInitiationOffsetAccount(
    val accountType: String,
    val accountNumber: String
)
