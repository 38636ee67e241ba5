package com.welnemex.android.transfer.model

import java.math.BigDecimal

/**
 * A transfer to perform.
 *
 * @property[id] Transfer id.
 * @property[amount] Monetary value to transfer.
 */
data class Transfer(
    val id: String,
    val amount: BigDecimal,
)
