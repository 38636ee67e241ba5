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
    @JvmField val transferAccountId: String,
    @JvmField val name: String?,
    @JvmField val numbers: String?,
    @JvmField val balance: BigDecimal?,
    @JvmField val availableBalance: BigDecimal?,
    @JvmField val availableTransferTypes: List<InteractiveTransferType>?
)
