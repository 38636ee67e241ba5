package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.depositaccount.model.DepositAccountType

/**
 * Matching is exact and case-sensitive; null, "savings" or any other string yields CHECKING.
 */
fun String?.toDepositAccountType(): DepositAccountType =
    when (this) {
        "Checking" -> DepositAccountType.CHECKING
        "Savings" -> DepositAccountType.SAVINGS
        else -> DepositAccountType.CHECKING // TODO: We should use a value that represents an unknown state for this
    }

fun DepositAccountType.toNetwork(): String =
        when (this) {
            DepositAccountType.CHECKING -> "Checking"
            DepositAccountType.SAVINGS -> "Savings"
        }
