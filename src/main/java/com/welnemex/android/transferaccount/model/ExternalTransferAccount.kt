/*
 * Holds one external account as an immutable TransferAccount, pairing the shared transfer fields
 * with account details, deposit verification state and sync data; optional values such as routing
 * number and verification dates use Arrow Option instead of null.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import com.welnemex.android.institution.model.RoutingNumber

data class ExternalTransferAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountName: String,
    val maskedAccountNumber: String,
    val routingNumber: Option<RoutingNumber>,
    val institutionName: Option<String>,
    val routingNumberDisassociated: Boolean,
    val externalTransferAccountType: ExternalTransferAccountType,
    val depositVerificationDate: Option<Long>,
    val depositVerificationInitiationDate: Option<Long>,
    val depositVerificationStatus: DepositVerificationStatus,
    val active: Boolean,
    val syncStatus: ExternalTransferAccountSyncStatus,
    val syncTimestamp: Long
) : TransferAccount {
    /**
     * Computed rather than stored, so every instance reports EXTERNAL_ACCOUNT and copy() cannot
     * change it.
     */
    override val type: TransferAccountType
        get() = TransferAccountType.EXTERNAL_ACCOUNT

    /**
     * Hands this account and t to visitor.visit and returns whatever it produces.
     */
    override fun <T : Any?, R : Any?> accept(
        visitor: TransferAccount.Visitor<T, R>,
        t: T
    ): R = visitor.visit(this, t)
}
