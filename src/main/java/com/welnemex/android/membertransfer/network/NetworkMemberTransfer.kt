/*
 * The request body for createMemberTransfer holds the source account number, the destination
 * account and the amount as text.
 */
package com.welnemex.android.membertransfer.network

data class NetworkMemberTransfer(
    val fromNumber: String,
    val toAccount: NetworkToMemberTransferAccount,
    val amount: String,
)
