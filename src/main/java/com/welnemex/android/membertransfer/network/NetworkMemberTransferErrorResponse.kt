package com.welnemex.android.membertransfer.network

/**
 * Body of a 400 from createMemberTransfer; type names the reason, e.g. "InsufficientFunds".
 */
data class NetworkMemberTransferErrorResponse(
    val type: String,
)
