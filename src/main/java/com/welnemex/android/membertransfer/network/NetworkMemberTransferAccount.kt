package com.welnemex.android.membertransfer.network

/**
 * Description: Network model data for a member to member transfer account.
 */
data class NetworkMemberTransferAccount(
    val number: String,
    val maskedNumber: String,
    val type: String,
    val description: String,
    val balance: String,
    val accountHolderName: String?,
)
