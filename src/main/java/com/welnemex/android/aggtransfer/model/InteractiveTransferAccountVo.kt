package com.welnemex.android.aggtransfer.model

import java.math.BigDecimal

/**
 * Represents an account for which a transfer can be made to or from.
 *
 * @property transferAccountId Unique identifier for the account.
 * @property name Name of the account.
 * @property numbers Account number.
 * @property balance The balance of the account.
 * @property availableBalance The available balance of the account.
 * @property availableTransferTypes If specified, the transfer types available for this account.
 */
data class InteractiveTransferAccountVo(
    val transferAccountId: String,
    val name: String?,
    val numbers: String?,
    val balance: BigDecimal?,
    val availableBalance: BigDecimal?,
    val availableTransferTypes: List<InteractiveTransferType>?
)
