/*
 * Plain data holder for a name, account number and optional DepositAccountType.
 */
package com.welnemex.android.depositaccount.model

data class CreateDepositAccount(
    val name: String,
    val accountNumber: String,
    val depositAccountType: DepositAccountType?
)
