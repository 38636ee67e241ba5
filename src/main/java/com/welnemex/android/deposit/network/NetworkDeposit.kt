/*
 * Mirrors one deposit record; amount and createdAt stay raw strings, and errorMessage may be null.
 */
package com.welnemex.android.deposit.network

import com.welnemex.android.depositaccount.network.NetworkDepositAccount

data class NetworkDeposit(
    val id: String,
    val rdcAccount: NetworkDepositAccount,
    val status: String,
    val amount: String,
    val errorMessage: String?,
    val createdAt: String
)
