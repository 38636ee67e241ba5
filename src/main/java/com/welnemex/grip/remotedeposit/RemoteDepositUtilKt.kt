/*
 * Turns a RemoteDepositLimit into one concatenated StringProvider made of period, daily and
 * single-deposit limit lines. Each helper returns null when its limit field is null. Headers and
 * newline separators are included only when the texts around them exist, so absent limits leave no
 * stray blank lines. Counts use plural resources keyed on the limit, and amounts use two shared
 * DecimalFormat instances.
 */
@file:JvmName("RemoteDepositUtilKt")

package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForQuantityResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForString
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.grip.R

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * This instance is shared, and formatZeroWithNoScale changes its fraction digits before every
 * format call.
 */
private val balanceFormat = DecimalFormatUtil.getDecimalFormatter()
private val wholeBalanceFormat = DecimalFormatUtil.getWholeDollarFormatter()

/** Iterates through each deposit limit and creates a message **/
internal fun RemoteDepositLimit.createMessageFromLimits(): StringProvider {
    val monthCountText = periodCountText()
    val monthTotalText = periodAmountText()
    val dayCountText = dailyCountText()
    val dayTotalText = dailyAmountText()
    val singleAmountText = singleAmountLimitText()

    // A header is kept only if at least one of its two lines exists; otherwise takeIf yields null,
    // which listOfNotNull drops.
    val monthHeader = stringProviderForResource(R.string.this_month_colon).takeIf { monthCountText != null || monthTotalText != null }
    val todayHeader = stringProviderForResource(R.string.today_colon).takeIf { dayCountText != null || dayTotalText != null }
    val newLine = stringProviderForString("\n")

    // Example: with only dailyDepositsLimit 5, dailyDepositsCount 2 and a singleAmountLimit, the
    // pieces are today_colon, a newline, the count line, two newlines, then the single-limit line.
    // No month header or leading blank lines appear.
    return listOfNotNull(
        monthHeader,
        newLine.takeIf { monthCountText != null },
        monthCountText,
        newLine.takeIf { monthTotalText != null },
        monthTotalText,
        newLine.takeIf { (todayHeader != null && monthHeader != null) },
        newLine.takeIf { (todayHeader != null && monthHeader != null) },
        todayHeader,
        newLine.takeIf { dayCountText != null },
        dayCountText,
        newLine.takeIf { dayTotalText != null },
        dayTotalText,
        newLine.takeIf { (singleAmountText != null && (monthHeader != null || todayHeader != null)) },
        newLine.takeIf { (singleAmountText != null && (monthHeader != null || todayHeader != null)) },
        singleAmountText)
        .fold(stringProviderForString("")) { total, next -> total + next}
}

// -- Helpers
private fun RemoteDepositLimit.periodCountText(): StringProvider? {
    val displayCount = periodDepositsCount
    // With no period limit this returns null even if a count is known; with a count the line shows
    // count and limit, otherwise only the maximum. The limit also selects the plural form.
    val displayLimit = periodDepositsLimit ?: return null

    return if (displayCount != null) {
        stringProviderForQuantityResource(R.plurals.count_of_limit_deposits, displayLimit, "$displayCount", "$displayLimit")
    } else {
        stringProviderForQuantityResource(R.plurals.maximum_deposits, displayLimit, "$displayLimit")
    }
}

private fun RemoteDepositLimit.periodAmountText(): StringProvider? {
    val displayValue = periodAmount
    val displayLimit = periodAmountLimit ?: return null

    return if (displayValue != null) {
        // The amount so far goes through formatZeroWithNoScale on balanceFormat, while the limit
        // uses wholeBalanceFormat.
        stringProviderForResource(R.string.amount_of_limit_deposited, balanceFormat.formatZeroWithNoScale(periodAmount), wholeBalanceFormat.format(displayLimit))
    } else {
        stringProviderForResource(R.string.maximum_to_deposit, wholeBalanceFormat.format(displayLimit))
    }
}

/**
 * Follows the same rules as periodCountText, applied to the daily fields.
 */
private fun RemoteDepositLimit.dailyCountText(): StringProvider? {
    val displayCount = dailyDepositsCount
    val displayLimit = dailyDepositsLimit ?: return null

    return if (displayCount != null) {
        stringProviderForQuantityResource(R.plurals.count_of_limit_deposits, displayLimit, "$displayCount", "$displayLimit")
    } else {
        stringProviderForQuantityResource(R.plurals.maximum_deposits, displayLimit, "$displayLimit")
    }
}

/**
 * Follows the same rules as periodAmountText, applied to the daily fields.
 */
private fun RemoteDepositLimit.dailyAmountText(): StringProvider? {
    val displayValue = dailyAmount
    val displayLimit = dailyAmountLimit ?: return null

    return if (displayValue != null) {
        stringProviderForResource(R.string.amount_of_limit_deposited, balanceFormat.formatZeroWithNoScale(dailyAmount), wholeBalanceFormat.format(displayLimit))
    } else {
        stringProviderForResource(R.string.maximum_to_deposit, wholeBalanceFormat.format(displayLimit))
    }
}

private fun RemoteDepositLimit.singleAmountLimitText(): StringProvider? {
    val singleAmountLimitValue = singleAmountLimit ?: return null
    return stringProviderForResource(R.string.single_amount_deposit_limit, wholeBalanceFormat.format(singleAmountLimitValue))
}

/** [java.text.DecimalFormat] formatter of BigDecimals using only what is needed */
private fun DecimalFormat.formatZeroWithNoScale(amount: BigDecimal?): String =
    if (amount?.compareTo(BigDecimal.ZERO) == 0) {
        // 0 with no scale should have no fraction digits
        minimumFractionDigits = 0
        maximumFractionDigits = 0
        // compareTo ignores scale, so a zero such as 0.00 also takes this branch.
        format(amount)
    } else {
        // Set minimum/maximum digits to 2
        minimumFractionDigits = 2
        // Example: 12.5 gets exactly two fraction digits and becomes 12.50, plus whatever symbols
        // or grouping the formatter was built with.
        maximumFractionDigits = 2
        // A null amount also lands here because null?.compareTo is not 0; the callers in this file
        // pass an amount only after checking that it is non-null.
        format(amount)
    }
