/*
 * Describes a transfer account known only by its transfer details: a masked account number that is
 * always present, plus an optional name, holder name and balance, next to the options every
 * TransferAccount carries.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import java.math.BigDecimal

data class TransferOnlyAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountName: Option<String>,
    val accountHolderName: Option<String>,
    val maskedAccountNumber: String,
    val balance: Option<BigDecimal>,
) : TransferAccount {

    override val type: TransferAccountType
        get() = TransferAccountType.TRANSFER_ONLY

    /**
     * Dispatches to the visit overload that takes a TransferOnlyAccount.
     */
    override fun <T, R> accept(visitor: TransferAccount.Visitor<T, R>, t: T): R = visitor.visit(this, t)

}
