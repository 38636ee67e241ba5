/*
 * Describes a transfer account tied to an existing account by AccountId, with an optional holder
 * name next to the schedule options, transfer types and destination ids that every TransferAccount
 * carries.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId

data class LinkedTransferAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountId: AccountId,
    val accountHolderName: Option<String>,
) : TransferAccount {

    override val type: TransferAccountType
        get() = TransferAccountType.LINKED_ACCOUNT

    /**
     * Overload resolution sends this to the visit method that takes a LinkedTransferAccount.
     */
    override fun <T, R> accept(visitor: TransferAccount.Visitor<T, R>, t: T): R = visitor.visit(this, t)

}
