/*
 * Combines the user's accounts with the locally stored transfer accounts to return a pruned,
 * flagged and ordered list of transfer accounts for a loader. provideData drives the pipeline:
 * detectInvalidIds sorts ids into an InvalidIdProvider, which drops removable entries and trims
 * every survivor's target list. Each survivor is then marked as a target if any survivor still
 * lists it, and the list is ordered by sortPriority. Both sources are read through runBlocking, so
 * provideData blocks its calling thread until both calls return.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class ValidTransferAccountDataProvider
@Inject
constructor(
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val getAccountsUseCase: GetAccountsUseCase,
) : DataProvidedLoader.DataProvider<List<TransferAccount>> {
    override fun provideData(): List<TransferAccount> {
        // Keyed by account id so that linked transfer accounts can be matched to their underlying
        // account; if two accounts share an id, the last one wins.
        val accounts = runBlocking { getAccountsUseCase.run() }.associateBy(Account::id)
        val dirtyTransferAccounts =
            runBlocking { transferAccountLocalDataSource.transferAccountsOrderedByType() }

        // Validity is decided against the full unfiltered list, before anything is removed.
        val invalidIds = detectInvalidIds(dirtyTransferAccounts, accounts)

        // Remove all "from" account ids that aren't available/association became broken
        val cleanedTransferAccounts =
            dirtyTransferAccounts
                .filter { !invalidIds.isRemovable(it) }
                .map { removeInvalidToAccounts(it, invalidIds) }

        // Detect which transfer accounts are target ("To") accounts
        val accountIdsToAreTo =
            cleanedTransferAccounts
                .flatMap { it.transferToAccounts }
                .toHashSet()

        // The target set is built after pruning, so an account is flagged only if a surviving
        // account still lists it. For example, if A's only target B was pruned away, B is not
        // flagged by A.
        val finalTransferAccounts =
            cleanedTransferAccounts.map {
                updateIsToAccount(it, accountIdsToAreTo.contains(it.id))
            }

        // Subtracting t1's priority from t2's sorts in descending priority: a deposit-linked
        // account (5) comes before a transfer-only account (2), which comes before an external one
        // (1). sortedWith is stable, so ties keep the order the data source returned.
        return finalTransferAccounts.sortedWith { t1, t2 ->
            sortPriority(t2, accounts) - sortPriority(t1, accounts)
        }
    }

    private fun detectInvalidIds(
        transferAccounts: List<TransferAccount>,
        accounts: Map<AccountId, Account>,
    ): InvalidIdProvider {
        // This includes ids that are about to be removed; targets pointing at those are caught
        // through removableIds instead.
        val availableIds = transferAccounts.map { it.id }.toSet()

        val removableIds = mutableSetOf<TransferAccountId>()
        val disassociatedIds = mutableSetOf<TransferAccountId>()
        for (transferAccount in transferAccounts) {
            when (transferAccount) {
                is ExternalTransferAccount -> {
                    // A disassociated external account stays in the list, but it loses every
                    // target and is also stripped from other accounts' targets.
                    if (transferAccount.routingNumberDisassociated) {
                        disassociatedIds.add(transferAccount.id)
                    }
                }
                is LinkedTransferAccount -> {
                    // A linked account whose underlying account no longer exists is dropped
                    // entirely, which sortPriority later relies on.
                    if (accounts[transferAccount.accountId] == null) {
                        removableIds.add(transferAccount.id)
                    }
                }
                is UnrecognizedTransferAccount -> {
                    // Unrecognized accounts are always removed, so the copy helpers never see
                    // them.
                    removableIds.add(transferAccount.id)
                }
                is TransferOnlyAccount -> {}
            }
        }

        return InvalidIdProvider(availableIds, removableIds, disassociatedIds)
    }

    private fun removeInvalidToAccounts(
        transferAccount: TransferAccount,
        invalidIdProvider: InvalidIdProvider,
    ): TransferAccount {
        return updateToAccounts(
            transferAccount,
            transferAccount.transferToAccounts.subtract(
                invalidIdProvider.accountIdsToRemove(transferAccount),
            ).toList(),
        )
    }

    // The else branch covers only UnrecognizedTransferAccount, which has already been filtered out
    // before this is called.
    private fun updateToAccounts(
        transferAccount: TransferAccount,
        toAccounts: List<TransferAccountId>,
    ): TransferAccount =
        when (transferAccount) {
            is ExternalTransferAccount -> transferAccount.copy(transferToAccounts = toAccounts)
            is LinkedTransferAccount -> transferAccount.copy(transferToAccounts = toAccounts)
            is TransferOnlyAccount -> transferAccount.copy(transferToAccounts = toAccounts)
            else -> throw IllegalStateException()
        }

    private fun sortPriority(
        transferAccount: TransferAccount,
        accounts: Map<AccountId, Account>,
    ): Int {
        return when (transferAccount) {
            is ExternalTransferAccount -> 1
            is TransferOnlyAccount -> 2
            is LinkedTransferAccount -> {
                when (accounts[transferAccount.accountId]?.type) {
                    AccountType.DEPOSIT -> 5
                    AccountType.LINE_OF_CREDIT -> 4
                    null -> error("Linked account should have been filtered")
                    else -> 3
                }
            }
            else -> error("Unrecognized account should have been filtered")
        }
    }

    private fun updateIsToAccount(
        transferAccount: TransferAccount,
        isToAccount: Boolean,
    ): TransferAccount =
        when (transferAccount) {
            is ExternalTransferAccount -> transferAccount.copy(isTransferToAccount = isToAccount)
            is LinkedTransferAccount -> transferAccount.copy(isTransferToAccount = isToAccount)
            is TransferOnlyAccount -> transferAccount.copy(isTransferToAccount = isToAccount)
            else -> error("Unknown transfer account type")
        }

    data class InvalidIdProvider(
        val availableIds: Set<TransferAccountId>,
        val removableIds: Set<TransferAccountId>,
        val disassociatedIds: Set<TransferAccountId>,
    ) {
        /**
         * Only the account's own id is checked; its targets are handled by accountIdsToRemove.
         */
        fun isRemovable(transferAccount: TransferAccount): Boolean = removableIds.contains(transferAccount.id)

        /**
         * Returns the ids to subtract from this account's targets. If the account itself is
         * disassociated, all of its targets go. Otherwise, for an account with targets [B, C, D]
         * where B is removable, C is disassociated and D is not stored locally, all three are
         * returned and nothing is left.
         */
        fun accountIdsToRemove(transferAccount: TransferAccount): Iterable<TransferAccountId> =
            if (disassociatedIds.contains(transferAccount.id)) {
                transferAccount.transferToAccounts
            } else {
                val dissociatedTransferToIds =
                    transferAccount.transferToAccounts - availableIds
                removableIds + disassociatedIds + dissociatedTransferToIds
            }
    }
}
