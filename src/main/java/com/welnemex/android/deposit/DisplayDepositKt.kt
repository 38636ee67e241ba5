/*
 * Extension functions that read a paired deposit's id, account name, date and amount as text, and
 * map its status to string, theme-attribute and drawable resources.
 */
@file:JvmName("DisplayDepositKt")

package com.welnemex.android.deposit

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.deposit.model.DepositStatus.ACCEPTED
import com.welnemex.android.deposit.model.DepositStatus.PROCESSING
import com.welnemex.android.deposit.model.DepositStatus.REJECTED
import com.welnemex.android.depositaccount.model.name
import com.welnemex.android.utils.DateFormatUtil

fun DisplayDeposit.id(): DepositId = deposit.id

fun DisplayDeposit.name(context: Context): String = displayDepositAccount.name(context)

/**
 * createdAt is a Long passed straight to the UTC date formatter.
 */
fun DisplayDeposit.formattedDate(): String =
    DateFormatUtil.getSingleDateFormatUTC(deposit.createdAt)

/**
 * The BigDecimal amount goes through the shared currency formatter, so symbol and rounding come
 * from there.
 */
fun DisplayDeposit.formattedAmount(): String =
    DecimalFormatUtil.getCurrencyFormatter().format(deposit.amount)

fun DisplayDeposit.status(): DepositStatus = deposit.status

@StringRes
fun DisplayDeposit.statusText(): Int = when (deposit.status) {
    PROCESSING -> R.string.processing
    ACCEPTED -> R.string.accepted
    REJECTED -> R.string.rejected
}

/**
 * Returns a theme attribute id, not a color; the caller must resolve it against a theme.
 */
@AttrRes
fun DisplayDeposit.statusColor(): Int = when (deposit.status) {
    PROCESSING -> R.attr.body_text_secondary_color
    ACCEPTED -> R.attr.body_text_completed_color
    REJECTED -> R.attr.body_text_rejected_color
}

@DrawableRes
fun DisplayDeposit.statusIcon(): Int = when (deposit.status) {
    PROCESSING -> R.drawable.icon_pending_inline
    ACCEPTED -> R.drawable.icon_completed_inline
    REJECTED -> R.drawable.icon_rejected_inline
}
