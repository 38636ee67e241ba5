/*
 * Turns a DisplayAccount into themed text, colors and drawables for an account card. Each styling
 * choice branches on isPrimary, picking primary or secondary theme attributes, so accounts at the
 * primary institution are styled apart from the others. title, subText, balance and balanceLabel
 * always return text. statusText returns text only for a sync error or a listed account status,
 * and null otherwise.
 */
@file:JvmName("DisplayAccountKt")

package com.welnemex.android.dashboard.presentation.account

import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.dashboard.R
import com.welnemex.android.sync.model.SyncStatus

fun DisplayAccount.title() = ThemedText(
        account.name,
        textColor(),
        Typeface.create(ThemedText.MEDIUM, Typeface.NORMAL)
)

/**
 * Appends " - " and the holder name to the masked numbers when a name is present. With None, only
 * the masked numbers remain.
 */
fun DisplayAccount.subText() = ThemedText(
        string = StringProvider.stringProviderForString(AccountFormatting.maskAccountNumber(account.numbers) +
                when (val holderName = account.accountHolderName) {
                    is None -> ""
                    is Some -> " - " + holderName.value
                }),
        color = textColor()
)

fun DisplayAccount.balance() = ThemedText(
        AccountFormatting.getDisplayBalance(isPrimary, account, primaryInstitution.balanceSettings).formattedBalance,
        accentColor(),
        Typeface.create(ThemedText.MEDIUM, Typeface.NORMAL)
)

/**
 * Takes its label from the same getDisplayBalance call that balance uses, with the same arguments.
 */
fun DisplayAccount.balanceLabel() = ThemedText(
        string = AccountFormatting.getDisplayBalance(isPrimary, account, primaryInstitution.balanceSettings).labelProvider,
        color = textColor()
)

fun DisplayAccount.statusText(): ThemedText? {
    // Branch order sets priority: a sync ERROR outranks every account status, so a NEW account
    // that failed to sync shows the error text. Three statuses share one inactive string, and
    // unlisted statuses give null.
    val id: Int? = when {
        syncStatus == SyncStatus.ERROR -> R.string.error_updating
        account.accountStatus === AccountStatus.NEW -> R.string.new_string
        account.accountStatus === AccountStatus.CLOSED -> R.string.closed
        account.accountStatus === AccountStatus.RESTRICTED -> R.string.restricted
        account.accountStatus === AccountStatus.PAST_DUE -> R.string.past_due
        account.accountStatus === AccountStatus.AUTHORIZATION_PROHIBITED
                || account.accountStatus === AccountStatus.FROZEN
                || account.accountStatus === AccountStatus.INTEREST_ACCRUAL_PROHIBITED -> R.string.inactive
        else -> null
    }
    // With a null id no ThemedText is built, so callers must handle null.
    return id?.let { stringRes ->
        ThemedText(
                string = StringProvider.stringProviderForResource(stringRes),
                color = if (isPrimary) R.attr.account_card_primary_background_color else R.attr.account_card_secondary_background_color
        )
    }
}

/**
 * Only RUNNING counts as updating, and ERROR does not.
 */
fun DisplayAccount.isUpdating() = syncStatus == SyncStatus.RUNNING

fun DisplayAccount.textColor() =
        if (isPrimary) R.attr.account_card_primary_text_color else R.attr.account_card_secondary_text_color

fun DisplayAccount.accentColor() =
        if (isPrimary) R.attr.account_card_primary_accent_color else R.attr.account_card_secondary_accent_color

@DrawableRes
fun DisplayAccount.statusBackgroundDrawable() =
        if (isPrimary) R.drawable.account_card_error_primary_background
        else R.drawable.account_card_error_secondary_background

@AttrRes
fun DisplayAccount.backgroundColor() =
        if (isPrimary) R.attr.account_card_primary_background_color else R.attr.account_card_secondary_background_color
