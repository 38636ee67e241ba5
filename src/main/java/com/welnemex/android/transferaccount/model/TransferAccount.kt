package com.welnemex.android.transferaccount.model

/**
 * Models a transfer account. LinkedTransferAccount, TransferOnlyAccount and
 * ExternalTransferAccount are the known kinds; an UnrecognizedTransferAccount
 * stands for a kind that the client does not recognize.
 */
interface TransferAccount {
    val id: TransferAccountId
    /**
     * Each implementation fixes this in a getter, so it cannot disagree with the concrete class.
     */
    val type: TransferAccountType
    val transferFromScheduleOptions: List<TransferScheduleOption>
    val transferToScheduleOptions: List<TransferScheduleOption>
    val transferTypes: List<TransferType>
    val transferToAccounts: List<TransferAccountId>
    val isTransferToAccount: Boolean

    /**
     * Adding a new kind means adding a visit overload here, which every Visitor implementation
     * must then supply.
     */
    fun <T, R> accept(visitor: Visitor<T, R>, t: T): R

    interface Visitor<T, R> {
        fun visit(account: LinkedTransferAccount, t: T): R
        fun visit(account: TransferOnlyAccount, t: T): R
        fun visit(account: ExternalTransferAccount, t: T): R
        fun visit(account: UnrecognizedTransferAccount, t: T): R
    }
}
