/*
 * Pairs a list of deposits with a single task ID string.
 */
package com.welnemex.android.deposit.network

data class NetworkDepositResponse(
    val deposits: List<NetworkDeposit>,
    val taskId: String
)
