/*
 * Builds a domain DepositAccount from its network form. Type and status strings become enums, with
 * unknown or null strings falling back to CHECKING and PENDING. A present accountId is wrapped in
 * AccountId, otherwise left null.
 */
package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.network.NetworkDepositAccount

fun NetworkDepositAccount.toDomain() =
        DepositAccount(
                id,
                name,
                rdcAccountType.toDepositAccountType(),
                accountId?.let(::AccountId),
                status.toDepositAccountStatus()
        )
