/*
 * Represents a transfer account whose type the client could not match, keeping the shared transfer
 * fields and sending visitors to their overload for this class.
 */
package com.welnemex.android.transferaccount.model

data class UnrecognizedTransferAccount(override val id: TransferAccountId,
                                override val transferFromScheduleOptions: List<TransferScheduleOption>,
                                override val transferToScheduleOptions: List<TransferScheduleOption>,
                                override val transferTypes: List<TransferType>,
                                override val transferToAccounts: List<TransferAccountId>,
                                override val isTransferToAccount: Boolean) : TransferAccount {

    /**
     * Fixed for every instance rather than passed in, so the reported type always matches this
     * class whatever the constructor receives.
     */
    override val type = TransferAccountType.NOT_RECOGNIZED_BY_CLIENT

    override fun <T, R> accept(visitor: TransferAccount.Visitor<T, R>, t: T) = visitor.visit(this, t)
}
