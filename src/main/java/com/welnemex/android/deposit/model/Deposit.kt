/*
 * Immutable deposit record with its account, status, amount, optional error message and creation
 * time as a Long.
 */
package com.welnemex.android.deposit.model

import com.welnemex.android.depositaccount.model.DepositAccount
import java.math.BigDecimal

data class Deposit(
    val id: DepositId,
    val depositAccount: DepositAccount,
    val status: DepositStatus,
    val amount: BigDecimal,
    val errorMessage: String?,
    val createdAt: Long
)
