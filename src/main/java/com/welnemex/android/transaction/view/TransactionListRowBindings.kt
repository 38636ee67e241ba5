/*
 * Binds one transaction to a list row, either for an account's transaction list or for search
 * results. Both public entry points set the checked state and the selection indicator, then share
 * the name and amount helpers, which style any pending transaction in italic secondary colour. The
 * list path adds a note or tag status line and an optional running balance. The search path hides
 * the balance and, when there is no note or tag, shows the account name instead.
 */
package com.welnemex.android.transaction.view

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import arrow.core.or
import arrow.core.some
import arrow.core.toOption
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.R
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.sortedIgnoreCase
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The caller supplies the formatter and the running-balance mode, and a click on the row passes
 * the tapped view to rowClickListener.
 */
fun TransactionListRowContentBinding.populate(
    transaction: Transaction,
    isSelected: Boolean,
    runningBalanceType: RunningBalanceType?,
    amountFormatter: DecimalFormat,
    rowClickListener: (View) -> Unit,
) {
    root.isChecked = isSelected
    selectedIndicator.isVisible = isSelected
    root.setOnClickListener { view -> rowClickListener(view) }
    populateDisplayName(transaction)
    populateAmount(transaction, amountFormatter)
    populateStatus(transaction)
    populateRunningBalance(transaction, runningBalanceType)
}

/**
 * No click listener is set here, and the amount formatter is chosen from the account's type rather
 * than passed in.
 */
fun TransactionListRowContentBinding.populateForSearch(
    displayTransaction: DisplayTransaction,
    isSelected: Boolean,
) {
    root.isChecked = isSelected
    selectedIndicator.isVisible = isSelected
    populateDisplayName(displayTransaction.transaction)
    val amountFormatter =
        TransactionUtil.getAmountDecimalFormat(displayTransaction.account.type)
    populateAmount(displayTransaction.transaction, amountFormatter)
    // isVisible = false makes the view GONE, so the balance takes no space in search rows. The
    // list path uses isInvisible instead, which keeps its space.
    runningBalance.isVisible = false
    populateSearchStatus(displayTransaction.transaction, displayTransaction.account)
}

private fun TransactionListRowContentBinding.populateDisplayName(transaction: Transaction) {
    // Both pending statuses map to secondary italic, and every other status maps to primary
    // normal.
    val (colorAttr, typefaceStyle) = when (transaction.pendingStatus) {
        TransactionPendingStatus.WELNEMEX_PENDING,
        TransactionPendingStatus.INSTITUTION_PENDING -> Pair(
            R.attr.body_text_secondary_color, Typeface.ITALIC
        )

        else -> Pair(
            R.attr.body_text_primary_color, Typeface.NORMAL
        )
    }
    displayName.setTypeface(null, typefaceStyle)
    displayName.setTextColor(getColorIntFromAttr(displayName.context, colorAttr))
    // The first present value wins: displayName, then the merchant's name, then filteredMemo. If
    // none is present, the text is empty. toOption turns the nullable merchant name into an Option
    // so it can join the chain.
    displayName.text = transaction.toOption()
        .flatMap {
            it.displayName
                .or(it.merchant.flatMap { merchant -> merchant.name.toOption() })
                .or(it.filteredMemo)
        }
        .fold({ "" }, { it })
}

private fun TransactionListRowContentBinding.populateAmount(
    transaction: Transaction,
    amountFormatter: DecimalFormat,
) {
    // Posted amounts above zero use the deposit colour, while zero and negative amounts use
    // primary. For example, 12.50 is shown as a deposit and -12.50 or 0 as primary. Pending
    // amounts are italic secondary whatever their sign.
    val (colorAttr, typefaceStyle) = when (transaction.pendingStatus) {
        TransactionPendingStatus.WELNEMEX_PENDING,
        TransactionPendingStatus.INSTITUTION_PENDING -> Pair(
            R.attr.body_text_secondary_color, Typeface.ITALIC
        )

        else -> Pair(
            if (transaction.amount > BigDecimal.ZERO) {
                R.attr.body_text_deposit_color
            } else {
                R.attr.body_text_primary_color
            }, Typeface.NORMAL
        )
    }
    amount.setTypeface(null, typefaceStyle)
    amount.setTextColor(getColorIntFromAttr(displayName.context, colorAttr))
    amount.text = amountFormatter.format(transaction.amount)
}

private fun TransactionListRowContentBinding.populateStatus(transaction: Transaction) {
    // A non-empty note takes priority over tags. Failing that, a non-empty tag list is sorted
    // case-insensitively, so ["b", "A"] becomes ["A", "b"], and then joined by StringUtil. The
    // value is null when there is neither.
    val statusTriple = transaction.notes.filter { it.isNotEmpty() }
        .map { Triple(R.drawable.icon_note_inline, R.string.note, it) }
        .orNull() ?: transaction.tags
        .takeIf { it.isNotEmpty() }
        ?.let { tags ->
            Triple(
                R.drawable.icon_tag_inline,
                R.string.tags,
                StringUtil.buildCommaSeparatedString(tags.sortedIgnoreCase())
            )
        }
    // With no status, the icon and text become INVISIBLE rather than GONE, so the row keeps its
    // layout.
    statusTriple?.run {
        statusIcon.setImageResource(first)
        status.setPrefix(second)
        status.text = third
        statusIcon.isVisible = true
        status.isVisible = true
    } ?: run {
        statusIcon.isInvisible = true
        status.isInvisible = true
    }
}

private fun TransactionListRowContentBinding.populateSearchStatus(
    transaction: Transaction,
    account: Account,
) {
    // The note-or-tag choice is the same as in populateStatus.
    val statusTriple = transaction.notes.filter { it.isNotEmpty() }
        .map { Triple(R.drawable.icon_note_inline, R.string.note, it) }
        .orNull() ?: transaction.tags
        .takeIf { it.isNotEmpty() }
        ?.let { tags ->
            Triple(
                R.drawable.icon_tag_inline,
                R.string.tags,
                StringUtil.buildCommaSeparatedString(tags.sortedIgnoreCase())
            )
        }
    statusTriple?.run {
        statusIcon.setImageResource(first)
        status.setPrefix(second)
        status.text = third
        // Text colour is set in both branches, so a row bound earlier through the other branch
        // doesn't keep its colour.
        status.setTextColor(getColorIntFromAttr(status.context, R.attr.body_text_highlight_color))
        statusIcon.isVisible = true
        status.isVisible = true
    } ?: run {
        // Without a note or tag, the account name is shown with no prefix in secondary colour, and
        // the icon is removed from the layout.
        status.text = account.name
        status.setPrefix(null)
        status.setTextColor(getColorIntFromAttr(status.context, R.attr.body_text_secondary_color))
        statusIcon.isVisible = false
        status.isVisible = true
    }
}

private fun TransactionListRowContentBinding.populateRunningBalance(
    transaction: Transaction,
    runningBalanceType: RunningBalanceType?,
) {
    // A null mode falls to the else branch and hides the balance. `and` yields runningBalance only
    // when sequence is present, so a missing sequence or a missing balance also hides it.
    transaction.some()
        // POSTED shows the balance only on non-pending transactions, ALL on every one
        .filter { transaction ->
            when (runningBalanceType) {
                RunningBalanceType.POSTED -> !transaction.isPending()
                RunningBalanceType.ALL -> true
                else -> false
            }
        }
        .flatMap { transaction ->
            transaction.sequence.and(transaction.runningBalance)
        }
        .fold(
            ifEmpty = { runningBalance.isInvisible = true },
            ifSome = { balance ->
                val formattedRunningBalance = DecimalFormatUtil.getDecimalFormatter().format(balance)
                runningBalance.text = formattedRunningBalance
                runningBalance.isVisible = true
            }
        )
}

/**
 * Counts both pending statuses, the same pair used for name and amount styling.
 */
private fun Transaction.isPending() =
    pendingStatus == TransactionPendingStatus.WELNEMEX_PENDING ||
            pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING
