/*
 * Describes a member's own account as a transfer source, with both full and masked numbers, type,
 * description and balance; the holder name may be null.
 */
package com.welnemex.android.membertransfer.model

import java.math.BigDecimal

data class MemberTransferAccount(
    val number: MemberTransferAccountNumber,
    val maskedNumber: String,
    val type: MemberTransferAccountType,
    val description: String,
    val balance: BigDecimal,
    val accountHolderName: String?,
)
