/*
 * Holds one transfer request: the source account number, the destination account and the amount.
 */
package com.welnemex.android.membertransfer.model

import java.math.BigDecimal

data class MemberTransfer(
    val fromNumber: MemberTransferAccountNumber,
    val toAccount: ToMemberTransferAccount,
    val amount: BigDecimal,
)
