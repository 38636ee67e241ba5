package com.welnemex.android.membertransfer.network

/**
 * Description: Network model data for a To member transfer account (account
 * that the money is going to).
 */
data class NetworkToMemberTransferAccount(
    val memberNumber: String,
    val type: String,
    val accountReferenceId: String,
    val memberName: String,
)
