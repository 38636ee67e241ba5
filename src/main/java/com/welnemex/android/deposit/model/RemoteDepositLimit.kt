/*
 * Daily and period deposit counts and amounts, each with its limit, plus a single-deposit amount
 * cap; every field can be null.
 */
package com.welnemex.android.deposit.model

import java.math.BigDecimal

data class RemoteDepositLimit(
    val dailyDepositsCount: Int?,
    val dailyDepositsLimit: Int?,
    val dailyAmount: BigDecimal?,
    val dailyAmountLimit: BigDecimal?,
    val periodDepositsCount: Int?,
    val periodDepositsLimit: Int?,
    val periodAmount: BigDecimal?,
    val periodAmountLimit: BigDecimal?,
    val singleAmountLimit: BigDecimal?,
)
