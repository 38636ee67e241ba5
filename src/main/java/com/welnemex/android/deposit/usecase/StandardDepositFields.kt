/*
 * Groups the inputs needed to submit a deposit: an operation id, the front and back check image
 * paths, the target account and the amount.
 */
package com.welnemex.android.deposit.usecase

import java.math.BigDecimal
import java.util.UUID

data class StandardDepositFields(
    val operationId: UUID,
    val frontCheckImagePath: String,
    val backCheckImagePath: String,
    val depositAccountId: String,
    val amount: BigDecimal
)
