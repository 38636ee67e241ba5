/*
 * Turns the current spending-limits view state held in data into the screen's list rows. The list
 * has up to two sections, per-transaction first and then monthly. Each section is a header
 * followed by a limit row and an alert row. Every row takes its amount, enabled flag and error
 * message from the state. It also gets the constructor callback that receives that row's edits as
 * an (enabled, amount) pair. CardSpendingLimitsView builds this controller, sets data in render
 * and passes each callback on to its own Callbacks.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

class CardSpendingLimitsController(
    val onTransactionSpendingLimitUpdated: (Boolean, Int?) -> Unit,
    val onTransactionSpendingAlertUpdated: (Boolean, Int?) -> Unit,
    val onMonthlySpendingLimitUpdated: (Boolean, Int?) -> Unit,
    val onMonthlySpendingAlertUpdated: (Boolean, Int?) -> Unit,
) : RecyclerController() {

    /**
     * Starts as null, so until the first state is assigned createModels returns an empty list.
     */
    var data by RebuildProperty<CardSpendingLimitsViewState?>(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // The section is copied to a local because the delegated data property cannot be smart
        // cast; the local can be used as non-null inside the branch.
        val transactionSpendingLimit = data?.spendingLimitByTransaction
        // If the state or its transaction section is null, the whole transaction section is left
        // out, header included, rather than drawn with empty rows.
        val transactionModels = if (data != null && transactionSpendingLimit != null) {
            listOf(
                CardSpendingLimitsHeaderRecyclerModel(R.string.transaction_limits).id(
                    DOMAIN_TRANSACTION_HEADER
                ),
                CardSpendingLimitRecyclerModel(
                    title = R.string.spending_limit,
                    description = R.string.transaction_spending_limit_description,
                    amount = transactionSpendingLimit.limitAmount,
                    enabled = transactionSpendingLimit.isLimitAmountSet,
                    onUpdated = onTransactionSpendingLimitUpdated,
                    errorMessage = data?.transactionLimitErrorMessage,
                ).id(DOMAIN_TRANSACTION_BLOCK_ITEM),
                CardSpendingLimitRecyclerModel(
                    title = R.string.spending_alert,
                    description = R.string.transaction_spending_alert_description,
                    amount = transactionSpendingLimit.alertAmount,
                    enabled = transactionSpendingLimit.isAlertAmountSet,
                    onUpdated = onTransactionSpendingAlertUpdated,
                    errorMessage = data?.transactionAlertErrorMessage,
                ).id(DOMAIN_TRANSACTION_NOTIFY_ITEM),
            )
        } else emptyList()

        val monthlySpendingLimit = data?.spendingLimitByMonth
        val monthlyModels = if (data != null && monthlySpendingLimit != null) {
            // The monthly limit row never shows an error (it passes null);
            // monthlyAlertErrorMessage is shown only on the monthly alert row.
            val errorMessage = data?.monthlyAlertErrorMessage
            listOf(
                CardSpendingLimitsHeaderRecyclerModel(R.string.monthly_limits).id(
                    DOMAIN_MONTHLY_HEADER
                ),
                CardSpendingLimitRecyclerModel(
                    title = R.string.monthly_spending_limit,
                    description = R.string.monthly_spending_limit_description,
                    amount = monthlySpendingLimit.limitAmount,
                    enabled = monthlySpendingLimit.isLimitAmountSet,
                    onUpdated = onMonthlySpendingLimitUpdated,
                    errorMessage = null,
                ).id(DOMAIN_MONTHLY_BLOCK_ITEM),
                CardSpendingLimitRecyclerModel(
                    title = R.string.monthly_spending_alert,
                    description = R.string.monthly_spending_alert_description,
                    amount = monthlySpendingLimit.alertAmount,
                    enabled = monthlySpendingLimit.isAlertAmountSet,
                    onUpdated = onMonthlySpendingAlertUpdated,
                    errorMessage = errorMessage,
                ).id(DOMAIN_MONTHLY_NOTIFY_ITEM),
            )
        } else emptyList()
        // The transaction rows always come before the monthly ones. If only the monthly section is
        // present, the result is just its three rows.
        return transactionModels + monthlyModels
    }

    /**
     * The six row ids are all different. Each one labels a single row, so a new row needs an id of
     * its own.
     */
    companion object {
        private const val DOMAIN_TRANSACTION_HEADER = "domainTransactionHeader"
        private const val DOMAIN_TRANSACTION_BLOCK_ITEM = "domainTransactionBlockItem"
        private const val DOMAIN_TRANSACTION_NOTIFY_ITEM = "domainTransactionNotifyItem"
        private const val DOMAIN_MONTHLY_HEADER = "domainMonthlyHeader"
        private const val DOMAIN_MONTHLY_BLOCK_ITEM = "domainMonthlyBlockItem"
        private const val DOMAIN_MONTHLY_NOTIFY_ITEM = "domainMonthlyNotifyItem"
    }
}
