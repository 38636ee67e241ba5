/*
 * Identifies a transfer destination by member number, account type, reference id and member name,
 * not by account number.
 */
package com.welnemex.android.membertransfer.model

data class ToMemberTransferAccount(
    val memberNumber: String,
    val type: MemberTransferAccountType,
    val accountReferenceId: String,
    val memberName: String,
)
