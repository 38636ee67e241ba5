/*
 * Builds the list models for picking a transfer account. Accounts are sorted by selection
 * priority, then split so that those carrying an external limit warning come last, under a divider
 * showing the first such account's warning. Each account becomes a selection model that marks the
 * current selection and disables accounts at their external limits. It also adds a monthly limit
 * button when both text and message exist. Clicks go straight to the two listeners given at
 * construction.
 */
package com.welnemex.grip.transfer.scheduled

import android.content.Context
import arrow.core.None
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccount

class TransferAccountSelectionController(
    val transferAccountClickListener: (TransferAccountId) -> Unit,
    val limitInfoClickListener: (StringProvider) -> Unit,
    val linkedAccountComparator: AccountComparator,
    val context: Context
) : RecyclerController() {
    companion object {
        /**
         * Joined with the warning text to form the divider's id, so a different message gives a
         * different id.
         */
        const val ACCOUNTS_BELOW_THRESHOLD_DIVIDER = "AccountsBelowThresholdDivider"
        /**
         * Shared by every controller instance and used to format the secondary text of each
         * account.
         */
        private val balanceFormatter = DecimalFormatUtil.getDecimalFormatter()
    }

    /**
     * Kept in caller order; createModels sorts a copy on each call, so this list itself is not
     * reordered.
     */
    var accounts by RebuildProperty(emptyList<AdaptedDisplayAccount>())

    /**
     * Compared with each account by equals, so only an equal AdaptedDisplayAccount shows as
     * selected; null selects none.
     */
    var selectedAccount by RebuildProperty<AdaptedDisplayAccount?>(null)

    private val transferAccountComparator: Comparator<AdaptedDisplayAccount> = TransferAccountComparator()

    override fun createModels(): List<RecyclerModel<*>> {
        val models = mutableListOf<RecyclerModel<*>>()

        // partition keeps the sorted order in both halves, so over-limit accounts stay sorted
        // among themselves.
        val (overLimitAccounts, fullyLoadedAccounts) = accounts
            .sortedWith(transferAccountComparator)
            .partition { account ->
                account.externalLimitWarning() != None
            }

        models += fullyLoadedAccounts.map { account ->
            convertToModel(account)
        }

        if (overLimitAccounts.isNotEmpty()) {
            // Only the first over-limit account's warning is shown, once, as the divider above
            // that whole group.
            overLimitAccounts.first().externalLimitWarning().map { statusMessage ->
                models.add(
                    TransferAccountSelectionDividerModel(statusMessage).id(ACCOUNTS_BELOW_THRESHOLD_DIVIDER, statusMessage.toString())
                )
            }

            models += overLimitAccounts.map { account ->
                convertToModel(account)
            }
        }

        return models
    }

    private fun convertToModel(displayAccount: AdaptedDisplayAccount): RecyclerModel<TransferAccountSelectionHolder> {
        // The button exists only when both button text and dialog message are non-null; otherwise
        // null is passed.
        val button = displayAccount.monthlyLimitButtonText()?.let { buttonText ->
            displayAccount.monthlyLimitDialogMessage()?.let { dialogMessage ->
                val buttonTextColor = displayAccount.monthlyLimitButtonTextColor()
                MonthlyLimitWarningData(dialogMessage, buttonText, buttonTextColor)
            }
        }
        return TransferAccountSelectionModel(
            displayAccount.id(),
            displayAccount.name(),
            displayAccount.numbers(),
            displayAccount.secondaryText(balanceFormatter),
            displayAccount.balanceLabel(),
            displayAccount.secondaryTextVisibility(),
            displayAccount == selectedAccount,
            !displayAccount.hasReachedExternalLimits(),
            button,
            limitInfoClickListener,
            transferAccountClickListener
        ).id(displayAccount.id().id)
    }

    private inner class TransferAccountComparator : Comparator<AdaptedDisplayAccount> {
        // Accounts with a higher selection priority sort first
        override fun compare(accountOne: AdaptedDisplayAccount, accountTwo: AdaptedDisplayAccount): Int {
            val priorityOne = selectionPriority(accountOne)
            val priorityTwo = selectionPriority(accountTwo)
            val displayAccountOne = accountOne.displayAccount
            val displayAccountTwo = accountTwo.displayAccount
            // On equal priority, two linked accounts use the injected comparator, and any other
            // pair falls back to comparing names.
            return if (priorityOne == priorityTwo) {
                if (displayAccountOne is DisplayTransferAccount.Linked && displayAccountTwo is DisplayTransferAccount.Linked) {
                    linkedAccountComparator.compare(
                        displayAccountOne.account,
                        displayAccountTwo.account
                    )
                } else {
                    compareNames(accountOne, accountTwo)
                }
            } else {
                // Reversed subtraction puts higher priority first; for example, Linked (3) against
                // TransferOnly (1) gives 1 - 3 = -2, so Linked sorts ahead.
                priorityTwo - priorityOne
            }
        }

        private fun compareNames(accountOne: AdaptedDisplayAccount, accountTwo: AdaptedDisplayAccount): Int {
            // Compares the names resolved through the context with String.compareTo, which is
            // case-sensitive.
            return accountOne.name().provideString(context).compareTo(accountTwo.name().provideString(context))
        }

        private fun selectionPriority(account: AdaptedDisplayAccount): Int {
            // An External account ranks 2 without a limit warning and 0 with one, so with a
            // warning it sorts after transfer-only accounts.
            return when (account.displayAccount) {
                is DisplayTransferAccount.Linked -> THRESHOLD_UNKNOWN
                is DisplayTransferAccount.TransferOnly -> THRESHOLD_WARNING
                is DisplayTransferAccount.External -> if (account.externalLimitWarning() == None) THRESHOLD_SAFE else THRESHOLD_DANGER
            }
        }
    }
}
