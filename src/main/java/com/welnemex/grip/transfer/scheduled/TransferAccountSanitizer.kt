package com.welnemex.grip.transfer.scheduled

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccount

object TransferAccountSanitizer {
    /**
     * Like the two-argument overload, but always keeps [fromAccountToKeep] and [toAccountToKeep],
     * even when they are hidden in the app.
     */
    @JvmStatic
    fun purgeHiddenFromAndToAccounts(
        fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
        displayAccounts: Map<TransferAccountId, DisplayTransferAccount<out TransferAccount>>,
        fromAccountToKeep: TransferAccountId?,
        toAccountToKeep: TransferAccountId?
    ): Map<TransferAccountId, List<TransferAccountId>> {
        // Short-circuiting means kept accounts never reach the active check, so they need not be
        // in displayAccounts.
        val predicate: (TransferAccountId) -> Boolean = { transferAccountId ->
            transferAccountId == fromAccountToKeep ||
                transferAccountId == toAccountToKeep ||
                isTransferAccountActive(transferAccountId, displayAccounts)
        }
        return filterTransferAccounts(fromAccountToToAccountMap, predicate)
    }

    /**
     * Removes transfer accounts that are hidden in the app from a mapping of from to to accounts, both as from
     * accounts and as to accounts of the remaining from accounts. From accounts left without any to accounts are
     * dropped from the mapping.
     *
     * @param fromAccountToToAccountMap the mapping of each from account to its possible to accounts
     * @param displayAccounts a map of transfer account IDs to transfer accounts
     * @return a map where transfer accounts that are hidden have been removed from mappings from or to them
     */
    @JvmStatic
    fun purgeHiddenFromAndToAccounts(
        fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
        displayAccounts: Map<TransferAccountId, DisplayTransferAccount<out TransferAccount>>
    ): Map<TransferAccountId, List<TransferAccountId>> {
        // Every from and to account checked here must be in displayAccounts, or the call throws.
        val predicate: (TransferAccountId) -> Boolean = { transferAccountId ->
            isTransferAccountActive(transferAccountId, displayAccounts)
        }
        return filterTransferAccounts(fromAccountToToAccountMap, predicate)
    }

    private fun filterTransferAccounts(
        fromAccountToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
        displayAccountActivityPredicate: (TransferAccountId) -> Boolean
    ): Map<TransferAccountId, List<TransferAccountId>> {
        // A hidden from account maps to an empty list, and filterValues then drops it, along with
        // any from account whose to accounts were all removed. Example: {A:[B,C]} with C hidden
        // gives {A:[B]}; with both B and C hidden, A is dropped.
        return fromAccountToToAccountMap
            .mapValues { (fromAccount, toAccounts) ->
                if (displayAccountActivityPredicate(fromAccount)) {
                    // Remove to accounts that are inactive or hidden in the app
                    toAccounts.filter(displayAccountActivityPredicate)
                } else {
                    // Remove mapping if from account is no longer active
                    emptyList()
                }
            }
            .filterValues { toAccounts -> toAccounts.isNotEmpty() }
    }

    /**
     * A linked transfer account shows in the app only if its account is set to show in the app; all other
     * transfer accounts always show.
     *
     * @param id the ID of the transfer account for which to check the state
     * @param displayAccounts a map of transfer account IDs to transfer accounts
     * @return if the transfer account should show in the app
     * @throws IllegalStateException if the account is not present in [displayAccounts]
     */
    private fun isTransferAccountActive(
        id: TransferAccountId,
        displayAccounts: Map<TransferAccountId, DisplayTransferAccount<out TransferAccount>>
    ): Boolean {
        // A missing entry throws IllegalStateException instead of counting as hidden, so callers
        // must supply an entry for every account in the mapping.
        val account = when (val option = displayAccounts[id].toOption()) {
            is None -> error("Transfer account not present in display accounts")
            is Some -> option.value
        }
        return when (account) {
            is DisplayTransferAccount.Linked -> account.account.showInApp
            else -> true
        }
    }
}
