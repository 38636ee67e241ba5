/*
 * Builds the domain Deposit from its network form by wrapping the id, mapping the nested account
 * and the status text, and parsing the amount and the creation time.
 */
package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.network.NetworkDeposit
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.utils.DateUtil
import java.math.BigDecimal

/**
 * No step recovers from bad input, so a status outside the three known strings throws
 * IllegalArgumentException and fails this whole conversion.
 */
fun NetworkDeposit.toDomain(): Deposit = Deposit(
    id = DepositId(id),
    depositAccount = rdcAccount.toDomain(),
    status = status.toDepositStatus(),
    amount = BigDecimal(amount),
    errorMessage = errorMessage,
    createdAt = DateUtil.getDateTimeFromString(createdAt)
)
