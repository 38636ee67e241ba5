/*
 * Holds the optional monthly and per-transaction limits being edited plus a modified flag, and
 * derives error messages and save-button state from them once, at construction. Each error is a
 * string resource id from CardSpendingLimitsValidator, null when the check passes, wrapped in a
 * StringProvider. Every edit needs a new instance, for example via copy(), which reruns these
 * initializers.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class CardSpendingLimitsViewState(
    val spendingLimitByMonth: CardSpendingLimitViewState?,
    val spendingLimitByTransaction: CardSpendingLimitViewState?,
    val hasBeenModified: Boolean
) {
    val transactionLimitErrorMessage: StringProvider? =
        CardSpendingLimitsValidator.validateTransactionSpendingLimit(
            spendingLimitByTransaction?.limitAmount,
            spendingLimitByMonth?.limitAmount
        )?.let { StringProvider.stringProviderForResource(it) }

    val transactionAlertErrorMessage: StringProvider? =
        CardSpendingLimitsValidator.validateTransactionSpendingAlert(
            spendingLimitByTransaction?.alertAmount,
            spendingLimitByTransaction?.limitAmount,
            spendingLimitByMonth?.limitAmount,
            spendingLimitByMonth?.alertAmount
        )?.let { StringProvider.stringProviderForResource(it) }

    val monthlyAlertErrorMessage: StringProvider? =
        CardSpendingLimitsValidator.validateMonthlySpendingAlert(
            spendingLimitByMonth?.alertAmount,
            spendingLimitByMonth?.limitAmount
        )?.let { StringProvider.stringProviderForResource(it) }

    /**
     * True only when all three errors are null; listOfNotNull drops the nulls, so an empty list
     * means every check passed.
     */
    private val isValid: Boolean = listOfNotNull(
        transactionLimitErrorMessage,
        transactionAlertErrorMessage,
        monthlyAlertErrorMessage
    ).isEmpty()

    val saveEnabled: Boolean = hasBeenModified && isValid && CardSpendingLimitsValidator.validLimitsForSubmission(
        spendingLimitByTransaction?.limitAmount,
        spendingLimitByMonth?.limitAmount
    )

    /**
     * Holds a theme attribute, not a color, so callers must resolve it against the current theme.
     */
    @AttrRes
    val saveTextColor: Int = if (saveEnabled) R.attr.body_text_theme_color else R.attr.body_text_secondary_color
}
