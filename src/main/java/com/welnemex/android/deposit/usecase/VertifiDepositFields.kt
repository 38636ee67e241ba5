/*
 * Holds the Left-branch deposit inputs, including the extra black-and-white front image path sent
 * as a PNG.
 */
package com.welnemex.android.deposit.usecase

import java.math.BigDecimal
import java.util.UUID

data class VertifiDepositFields(
    val operationId: UUID,
    val blackAndWhiteFrontCheckImagePath: String,
    val frontCheckImagePath: String,
    val backCheckImagePath: String,
    val depositAccountId: String,
    val amount: BigDecimal,
)
