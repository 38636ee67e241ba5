/*
 * Converts the network deposit-limit payload into the domain RemoteDepositLimit: counts and count
 * limits are copied as they are, and each optional amount is wrapped in a BigDecimal.
 */
package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.deposit.network.NetworkRemoteDepositLimit
import java.math.BigDecimal

/**
 * A missing amount stays null rather than becoming zero, and singleDepositAmountLimit is carried
 * over as singleAmountLimit.
 */
fun NetworkRemoteDepositLimit.toDomain() = RemoteDepositLimit(
    dailyDepositsCount = dailyDepositsCount,
    dailyDepositsLimit = dailyDepositsLimit,
    dailyAmount = dailyAmount?.let { BigDecimal(it) },
    dailyAmountLimit = dailyAmountLimit?.let { BigDecimal(it) },
    periodDepositsCount = periodDepositsCount,
    periodDepositsLimit = periodDepositsLimit,
    periodAmount = periodAmount?.let { BigDecimal(it) },
    periodAmountLimit = periodAmountLimit?.let { BigDecimal(it) },
    singleAmountLimit = singleDepositAmountLimit?.let { BigDecimal(it) }
)
