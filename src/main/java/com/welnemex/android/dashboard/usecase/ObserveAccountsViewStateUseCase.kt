/*
 * Builds the dashboard's account view state by combining five observed streams: enabled accounts,
 * the primary institution with null emissions dropped, per-account sync statuses, institution
 * document settings, and the map of institution links to account ids. On each combined emission,
 * the configured account mode picks one of three layouts: a compact list, an expanded list, or
 * per-type totals, with AUTO choosing by account count. A quick-action list is built from the
 * primary institution's abilities, a build-time flag and the available document links. Every
 * emission recomputes the whole state from the latest values, with nothing kept between emissions.
 */
package com.welnemex.android.dashboard.usecase

import androidx.annotation.VisibleForTesting
import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.dashboard.presentation.account.DisplayAccount
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow
import java.math.BigDecimal

/**
 * Dependencies are only read through their observe methods and the build-time Ensenta flag, so the
 * class holds no mutable state of its own.
 */
class ObserveAccountsViewStateUseCase(
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
) {
    /**
     * combine waits until every source has emitted once. Because the institution stream is
     * filtered with filterNotNull, no state appears until a non-null primary institution arrives.
     * The sync-status source is a reactive publisher adapted with asFlow.
     */
    fun observe(
        config: UserDashboardConfiguration,
    ): Flow<AccountViewState> =
        combine(
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            syncStatusModel.observeAccountSyncStatuses().asFlow(),
            documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
            observeAccountInstitutionLinksUseCase.observe(),
        ) { accounts, primaryInstitution, syncStatuses, documentSettings, accountInstitutionLinks ->
            val abilities = primaryInstitution.abilities
            val accountsViewState =
                when (config.accountMode) {
                    DashboardAccountMode.COMPACT -> compact(accounts, primaryInstitution, syncStatuses)
                    DashboardAccountMode.EXPANDED -> expanded(accounts, primaryInstitution, syncStatuses)
                    DashboardAccountMode.TOTAL -> totals(accounts, primaryInstitution, syncStatuses)
                    // The checks run from the largest threshold down, and each threshold is an
                    // inclusive minimum. For example, 25 accounts give totals, 6 to 20 give
                    // expanded, and 0 to 5, including an empty list, give compact.
                    DashboardAccountMode.AUTO ->
                        when {
                            accounts.size >= AUTO_TOTALS_THRESHOLD ->
                                totals(accounts, primaryInstitution, syncStatuses)
                            accounts.size >= AUTO_EXPANDED_THRESHOLD ->
                                expanded(accounts, primaryInstitution, syncStatuses)
                            else -> compact(accounts, primaryInstitution, syncStatuses)
                        }
                }
            // listOfNotNull keeps this order and drops the nulls, so Message is the only action
            // that always appears. AggregationTransfer and Transfer never appear together, because
            // AggregationTransfer needs schedulableTransfers to be off.
            val quickActions =
                listOfNotNull(
                    AccountQuickAction.AggregationTransfer.takeIf { abilities.accountToAccountEnabled && !abilities.schedulableTransfers },
                    AccountQuickAction.Transfer.takeIf { abilities.schedulableTransfers },
                    AccountQuickAction.Deposit.takeIf { showDeposit(abilities) },
                    AccountQuickAction.Pay.takeIf { abilities.billPayEnabled },
                    AccountQuickAction.Message,
                    AccountQuickAction.Zelle.takeIf { abilities.zelle.isEnabled() },
                    AccountQuickAction.MemberTransfer.takeIf { abilities.memberToMemberTransfers },
                    when {
                        // The document settings title wins only when electronic documents are
                        // enabled, settings exist and native enrollment SSO is off. Otherwise the
                        // title of the institution's DOCUMENTS link is used, then a
                        // DOCUMENTS_BY_ACCOUNT link title. A link with a null title falls through
                        // to the next choice. When none yields a title, there is no Documents
                        // action.
                        abilities.electronicDocumentsEnabled && documentSettings != null && !documentSettings.documentsNativeEnrollmentSSO ->
                            AccountQuickAction.Documents(documentSettings.documentsTitle)
                        else ->
                            documentsInstitutionLink(primaryInstitution)?.title?.let { title ->
                                AccountQuickAction.Documents(title)
                            } ?: documentsByAccountLink(accountInstitutionLinks)?.title?.let { title ->
                                AccountQuickAction.Documents(title)
                            }
                    },
                )
            AccountViewState(
                displayAccounts = accountsViewState,
                quickActions = quickActions.toList(),
            )
        }

    /**
     * Returns a `DOCUMENTS` institution link if any.
     */
    @VisibleForTesting
    internal fun documentsInstitutionLink(primaryInstitution: PrimaryInstitution): InstitutionLink? =
        primaryInstitution.institutionLinks.find { it.type == InstitutionLinkType.DOCUMENTS }

    /**
     * Returns a `DOCUMENTS_BY_ACCOUNT` institution link for at least one account if any.
     */
    @VisibleForTesting
    internal fun documentsByAccountLink(
        accountInstitutionLinks: Map<InstitutionLink, List<AccountId>>,
    ): InstitutionLink? {
        // Use the title of the first one as the label
        val titleForFirstAccount =
            accountInstitutionLinks.entries.firstOrNull { (link, accountIds) ->
                link.type == InstitutionLinkType.DOCUMENTS_BY_ACCOUNT && accountIds.isNotEmpty()
            }
        // The choice follows the map's iteration order. Links whose account list is empty are
        // skipped even when their type matches.
        return titleForFirstAccount?.key
    }

    /**
     * Compact and expanded carry the same sorted account list. They differ only in the wrapper
     * type the view state uses.
     */
    @VisibleForTesting
    internal fun compact(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Compact =
        DisplayAccountsViewState.Compact(
            accounts = displayAccounts(accounts, primaryInstitution, syncStatuses),
        )

    @VisibleForTesting
    internal fun expanded(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Expanded =
        DisplayAccountsViewState.Expanded(
            accounts = displayAccounts(accounts, primaryInstitution, syncStatuses),
        )

    /**
     * Sorting uses AccountComparator keyed by the primary institution's id. An account missing
     * from the sync-status map is shown as UPDATED rather than as an error.
     */
    private fun displayAccounts(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): List<DisplayAccount> =
        accounts
            .sortedWith(AccountComparator(primaryInstitution.id))
            .map { account ->
                DisplayAccount(
                    account = account,
                    primaryInstitution = primaryInstitution,
                    syncStatus = syncStatuses[account.id] ?: SyncStatus.UPDATED,
                )
            }

    @VisibleForTesting
    internal fun totals(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
        syncStatuses: Map<AccountId, SyncStatus>,
    ): DisplayAccountsViewState.Totals {
        // Accounts whose type has no display type are grouped under null and dropped, so they add
        // to no count or balance.
        val totals =
            accounts
                .groupBy { account ->
                    account.type.toDisplayTypeOrNull()
                }.mapNotNull { (accountType, accounts) ->
                    if (accountType == null) return@mapNotNull null
                    val countAccounts = accounts.size
                    // Only an explicit ERROR status counts, and a missing entry does not. For
                    // example, three cash accounts with one in ERROR give numberOfAccounts 3 and
                    // numberOfAccountsFailedToUpdate 1.
                    val alertedAccounts = accounts.count { syncStatuses[it.id] == SyncStatus.ERROR }
                    val combinedBalance =
                        combinedDisplayBalances(
                            accounts = accounts,
                            primaryInstitution = primaryInstitution,
                        )
                    // The formatter turns the summed BigDecimal into the display string, and the
                    // raw total is not kept in AccountTotal.
                    val formattedBalance = DecimalFormatUtil.getDecimalFormatter().format(combinedBalance)
                    AccountTotal(
                        type = accountType,
                        numberOfAccounts = countAccounts,
                        numberOfAccountsFailedToUpdate = alertedAccounts,
                        formattedBalance = formattedBalance,
                    )
                }
        // The when has no else branch, so a new DisplayAccountType value will not compile until it
        // is given a position here. Types with no accounts simply have no entry.
        val sortedTotals =
            totals.sortedBy {
                // Fixed display order of the account types
                when (it.type) {
                    DisplayAccountType.CASH -> 0
                    DisplayAccountType.CREDIT -> 1
                    DisplayAccountType.BORROWED -> 2
                    DisplayAccountType.INVESTMENTS -> 3
                }
            }
        return DisplayAccountsViewState.Totals(
            totals = sortedTotals,
        )
    }

    /**
     * Deposit needs rdcEnabled. With the ENSENTA provider it also needs the build-time Ensenta
     * flag, while any other provider value passes on rdcEnabled alone.
     */
    internal fun showDeposit(abilities: InstitutionAbilitiesVo) =
        abilities.rdcEnabled &&
            when (abilities.rdcProvider) {
                RdcProvider.ENSENTA -> buildTimeLibraryConfiguration.isEnsentaEnabled
                else -> true
            }

    /**
     * The fold starts at BigDecimal.ZERO, so an empty group sums to 0. The first argument tells
     * getDisplayBalance whether the account belongs to the primary institution. For example,
     * display balances of 100.50 and 20.25 sum to 120.75.
     */
    private fun combinedDisplayBalances(
        accounts: List<Account>,
        primaryInstitution: PrimaryInstitution,
    ) = accounts.fold(BigDecimal.ZERO) { acc, account ->
        acc +
            AccountFormatting
                .getDisplayBalance(
                    primaryInstitution.id == account.institution.id,
                    account,
                    primaryInstitution.balanceSettings,
                ).balance
    }

    /**
     * These counts drive only the AUTO mode. A user with exactly 6 accounts gets the expanded
     * layout, and one with exactly 21 gets totals.
     */
    companion object {
        private const val AUTO_EXPANDED_THRESHOLD = 6
        private const val AUTO_TOTALS_THRESHOLD = 21
    }
}
