/*
 * Wraps a DepositAccount and optional linked account info as a Parcelable and turns them into
 * display values. The TypeParceler sends the DepositAccount field through DepositAccountParceler,
 * because the domain class is not Parcelable itself. Each status helper switches over all three
 * statuses, so a new status needs a branch in each one.
 */
package com.welnemex.android.depositaccount.model

import android.content.Context
import android.os.Parcelable
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.depositaccount.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<DepositAccount, DepositAccountParceler>()
data class DisplayDepositAccount(
    val depositAccount: DepositAccount,
    val linkedAccountInfo: LinkedAccountInfo?
): Parcelable

fun DisplayDepositAccount.name(context: Context): String {
    val r = context.resources
    val linkedAccountInfo = linkedAccountInfo
    // With linked info, the name is the linked account name plus its masked numbers, formatted
    // through two_args_with_space; otherwise it is the deposit account's own name.
    return linkedAccountInfo?.let { r.getString(R.string.two_args_with_space, it.accountName, AccountFormatting.maskAccountNumber(it.accountNumbers)) }
        ?: depositAccount.name
}

fun DisplayDepositAccount.statusText(context: Context): String {
    val r = context.resources
    return when (depositAccount.status) {
        DepositAccountStatus.PENDING -> r.getString(R.string.pending_approval)
        DepositAccountStatus.APPROVED -> r.getString(R.string.deposit_account_approved)
        DepositAccountStatus.REJECTED -> r.getString(R.string.deposit_account_declined,
                context.getStringFromAttr(R.attr.institution_name))
    }
}

/**
 * Returns a theme attribute ID, not a color value, so callers must resolve it against a theme.
 */
fun DisplayDepositAccount.statusColor(): Int {
    return when (depositAccount.status) {
        DepositAccountStatus.PENDING -> R.attr.body_text_secondary_color
        DepositAccountStatus.APPROVED -> R.attr.body_text_completed_color
        DepositAccountStatus.REJECTED -> R.attr.body_text_rejected_color
    }
}

fun DisplayDepositAccount.statusIcon(): Int {
    return when (depositAccount.status) {
        DepositAccountStatus.PENDING -> R.drawable.icon_pending_inline
        DepositAccountStatus.APPROVED -> R.drawable.icon_solid_checkmark_24
        DepositAccountStatus.REJECTED -> R.drawable.icon_rejected_inline
    }
}
