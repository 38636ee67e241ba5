/*
 * Holds an account's display strings, resolved later against a Context, together with the account
 * number used to identify its row.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.membertransfer.model.MemberTransferAccountNumber

data class DisplayMemberTransferAccount(
    val name: StringProvider,
    val maskedNumber: StringProvider,
    val balance: StringProvider,
    val number: MemberTransferAccountNumber,
)
