package com.welnemex.android.membertransfer.network

/**
 * Data model response for the list of accounts eligible for transfer
 */
data class NetworkGetMemberTransferAccountsResponse(
    val memberToMemberTransferAccounts: List<NetworkMemberTransferAccount>,
)
