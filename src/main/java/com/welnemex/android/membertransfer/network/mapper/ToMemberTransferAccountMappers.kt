/*
 * Converts the transfer destination to its network form, turning the account type into the wire
 * string Share or Loan.
 */
package com.welnemex.android.membertransfer.network.mapper

import com.welnemex.android.membertransfer.model.ToMemberTransferAccount
import com.welnemex.android.membertransfer.network.NetworkToMemberTransferAccount

internal fun ToMemberTransferAccount.toNetwork() = NetworkToMemberTransferAccount(
    memberNumber,
    type.toNetwork(),
    accountReferenceId,
    memberName
)
