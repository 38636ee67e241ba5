/*
 * Checks the user-entered spending amounts against each other. Every check returns a string
 * resource id for the error to show, or null when the input passes. A null amount means that value
 * is not set, so any comparison that needs it is skipped. validLimitsForSubmission is separate: it
 * checks only that each set limit is positive.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.grip.R

object CardSpendingLimitsValidator {
    /**
     * Fails only when the monthly limit is strictly lower than the transaction limit. For example,
     * 500 against a monthly 400 fails, while 500 against 500 passes.
     */
    fun validateTransactionSpendingLimit(
        transactionSpendingLimit: Int?,
        monthlySpendingLimit: Int?,
    ): Int? =
        if (transactionSpendingLimit != null &&
            monthlySpendingLimit != null &&
            monthlySpendingLimit < transactionSpendingLimit
        ) {
            R.string.must_be_less_than_the_monthly_spending_limit
        } else {
            null
        }

    /**
     * The alert is compared with >=, so it must be strictly below each set value. For example,
     * alert 300 with transaction limit 200, monthly limit 1000 and monthly alert 250 gives
     * transaction and monthly-alert exceeded, which reaches the
     * spending_limit_and_monthly_spending_alert branch.
     */
    fun validateTransactionSpendingAlert(
        transactionSpendingAlert: Int?,
        transactionSpendingLimit: Int?,
        monthlySpendingLimit: Int?,
        monthlySpendingAlert: Int?
    ): Int? =
        if (transactionSpendingAlert != null) {
            val transactionLimitExceeded =
                transactionSpendingLimit != null && transactionSpendingAlert >= transactionSpendingLimit
            val monthlyLimitExceeded =
                monthlySpendingLimit != null && transactionSpendingAlert >= monthlySpendingLimit
            val monthlyAlertExceeded =
                monthlySpendingAlert != null && transactionSpendingAlert >= monthlySpendingAlert

            // The order matters: the combined cases must come before the single ones, or a broader
            // message would be hidden by a narrower one.
            when {
                monthlyLimitExceeded && monthlyAlertExceeded && transactionLimitExceeded -> {
                    R.string.must_be_less_than_the_spending_limits_and_monthly_spending_alert
                }
                // Also catches the case where the monthly alert is exceeded too, unless the first
                // branch already took it.
                transactionLimitExceeded && monthlyLimitExceeded -> {
                    R.string.must_be_less_than_the_spending_limits
                }
                monthlyLimitExceeded && monthlyAlertExceeded -> {
                    R.string.must_be_less_than_the_monthly_spending_limit_and_monthly_spending_alert
                }
                transactionLimitExceeded && monthlyAlertExceeded -> {
                    R.string.must_be_less_than_the_spending_limit_and_monthly_spending_alert
                }
                transactionLimitExceeded -> {
                    R.string.must_be_less_than_the_spending_limit
                }
                monthlyLimitExceeded -> {
                    R.string.must_be_less_than_the_monthly_spending_limit
                }
                monthlyAlertExceeded -> {
                    R.string.must_be_less_than_the_monthly_spending_alert
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }

    fun validateMonthlySpendingAlert(
        monthlySpendingAlert: Int?,
        monthlySpendingLimit: Int?,
    ): Int? =
        if (monthlySpendingAlert != null &&
            monthlySpendingLimit != null &&
            monthlySpendingAlert >= monthlySpendingLimit
        ) {
            R.string.must_be_less_than_the_monthly_spending_limit
        } else {
            null
        }

    /**
     * The alert amounts are not checked here. A null limit counts as valid, while zero or a
     * negative value makes the result false.
     */
    fun validLimitsForSubmission(
        transactionSpendingLimit: Int?,
        monthlySpendingLimit: Int?,
    ): Boolean {
        return nullOrGreaterThanZero(transactionSpendingLimit) &&
            nullOrGreaterThanZero(monthlySpendingLimit)
    }

    private fun nullOrGreaterThanZero(value: Int?): Boolean {
        return value == null || value > 0
    }
}
