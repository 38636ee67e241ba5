/*
 * Builds the dashboard account carousel as paged Epoxy model groups together with a page count.
 * accountModels picks a path from the display state: one text placeholder for an empty single-pane
 * list, account cards for Compact or Expanded states, or a single group of totals. Account cards
 * are padded with placeholder cards until their count is a multiple of the page size, then chunked
 * so that each chunk becomes one EpoxyModelGroup using the configuration's layout. The toModel
 * extensions map account and total data, with their click callbacks, onto recycler models.
 */
package com.welnemex.android.dashboard.presentation.account

import com.airbnb.epoxy.EpoxyModelGroup
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration
import com.welnemex.android.dashboard.view.accountGroupLayoutResource
import com.welnemex.android.dashboard.view.numberOfAccountsPerPage
import java.util.UUID

/**
 * Fixed id for the lone placeholder model shown when a single-pane dashboard has no accounts.
 */
private const val EMPTY = "EMPTY"

/**
 * Returns the models along with a page count. A null accountViewState, or a display state of none
 * of the three handled kinds, yields no models and zero pages.
 */
fun accountModels(
    accountViewState: AccountViewState?,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit,
    accountTotalsClickListener: (DisplayAccountType) -> Unit
): AccountSectionViewState {
    val displayAccounts = accountViewState?.displayAccounts
    return when {
        // Only single-pane layouts get this one placeholder. A multipane layout with an empty
        // state falls through to the type branches, where an empty accounts list gives zero groups
        // and zero pages.
        !dashboardDisplayConfiguration.isMultipane && displayAccounts != null && displayAccounts.isEmpty() -> {
            AccountSectionViewState(
                listOf(
                    DashboardAccountPlaceholderRecyclerModel(
                        if (addConnectionEnabled) {
                            R.string.plus_add_an_account
                        } else {
                            R.string.no_accounts
                        },
                        if (addConnectionEnabled) {
                            // The listener is attached only when adding is enabled, so the
                            // no-accounts text is not tappable.
                            addAccountClickListener
                        } else {
                            null
                        }
                    )
                        .id(
                            EMPTY
                        )
                ),
                1
            )
        }
        else -> when (val display = displayAccounts) {
            is DisplayAccountsViewState.Compact -> {
                showCompactAccounts(
                    display,
                    addConnectionEnabled,
                    dashboardDisplayConfiguration,
                    clickListener,
                    addAccountClickListener
                )
            }
            is DisplayAccountsViewState.Expanded -> {
                showExpandedAccounts(
                    display,
                    addConnectionEnabled,
                    dashboardDisplayConfiguration,
                    clickListener,
                    addAccountClickListener
                )
            }
            is DisplayAccountsViewState.Totals -> {
                showTotals(
                    display,
                    dashboardDisplayConfiguration,
                    accountTotalsClickListener
                )
            }
            else -> AccountSectionViewState(emptyList(), 0)
        }
    }
}

/**
 * Turns each account into a card keyed by its account id, pads the list to whole pages, then wraps
 * each page of cards in a group. Example: 5 accounts at 3 per page gain 1 placeholder, which gives
 * 6 cards, 2 groups and totalPages 2.
 */
private fun showCompactAccounts(
    accountState: DisplayAccountsViewState.Compact,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit,
): AccountSectionViewState {
    val numberOfAccountsPerPage =
        dashboardDisplayConfiguration.numberOfAccountsPerPage(accountState)
    val groupedAccounts = accountState.accounts
        .map { it.toModel(clickListener).id(it.account.id.id) }
        .padWithAccountEmptyViews(
            accountsPerPage = numberOfAccountsPerPage,
            addConnectionEnabled = addConnectionEnabled,
            clickListener = addAccountClickListener
        )
        .chunked(numberOfAccountsPerPage)

    return AccountSectionViewState(
        models = groupedAccounts.map { accounts ->
            EpoxyModelGroup(
                dashboardDisplayConfiguration.accountGroupLayoutResource(accountState),
                accounts
            )
        },
        totalPages = groupedAccounts.size,
    )
}

/**
 * Follows the same steps as the compact path, with the page size and group layout taken from the
 * Expanded state.
 */
private fun showExpandedAccounts(
    accountState: DisplayAccountsViewState.Expanded,
    addConnectionEnabled: Boolean,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    clickListener: (AccountId) -> Unit,
    addAccountClickListener: () -> Unit
): AccountSectionViewState {
    val numberOfAccountsPerPage =
        dashboardDisplayConfiguration.numberOfAccountsPerPage(accountState)
    val groupedAccounts = accountState.accounts
        .map { it.toModel(clickListener).id(it.account.id.id) }
        .padWithAccountEmptyViews(
            accountsPerPage = numberOfAccountsPerPage,
            addConnectionEnabled = addConnectionEnabled,
            clickListener = addAccountClickListener
        )
        .chunked(numberOfAccountsPerPage)

    return AccountSectionViewState(
        models = groupedAccounts.map { accounts ->
            EpoxyModelGroup(
                dashboardDisplayConfiguration.accountGroupLayoutResource(accountState),
                accounts
            )
        },
        totalPages = groupedAccounts.size,
    )
}

/**
 * Puts every total into one group with no padding. totalPages stays 1 even when there are no
 * totals and no group is built.
 */
private fun showTotals(
    totalState: DisplayAccountsViewState.Totals,
    dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    accountTotalsClickListener: (DisplayAccountType) -> Unit,
): AccountSectionViewState {
    // Ids come from the total's type, so two totals of the same type would share an id.
    val totalModels = totalState.totals.map { total ->
        total.toModel(accountTotalsClickListener).id(total.type.toString())
    }
    val totalModelsGroup = if (totalModels.isNotEmpty()) {
        listOf(
            EpoxyModelGroup(
                dashboardDisplayConfiguration.accountGroupLayoutResource(totalState),
                totalModels
            )
        )
    } else {
        emptyList()
    }

    return AccountSectionViewState(
        models = totalModelsGroup,
        totalPages = 1,
    )
}

/**
 * Appends placeholder cards so the size becomes a multiple of accountsPerPage, which must be
 * non-zero because it is the modulo divisor. An empty list, or one that already fills its pages,
 * is returned unchanged. Example: 7 cards at 4 per page gives 7 % 4 = 3, so 4 - 3 = 1 placeholder
 * is added.
 */
private fun List<RecyclerModel<*>>.padWithAccountEmptyViews(
    accountsPerPage: Int,
    addConnectionEnabled: Boolean,
    clickListener: () -> Unit,
): List<RecyclerModel<*>> {
    if (this.size % accountsPerPage == 0) {
        return this
    }

    val numberOfPlaceholderViewsToAdd = accountsPerPage - this.size % accountsPerPage
    // The random UUID ids change on every call, so Epoxy sees the placeholders as new models each
    // time the list is rebuilt.
    val placeholderModels = List(
        size = numberOfPlaceholderViewsToAdd,
        init = { placeholderIndex ->
            val titleResId = when (placeholderIndex) {
                // For the first placeholder view, if adding new accounts is enabled,
                // we want to show a button to allow for adding new accounts to users
                0 -> if (addConnectionEnabled) {
                    R.string.plus_add_an_account
                } else {
                    R.string.no_accounts
                }
                // For all subsequent placeholder account views, we don't show any text
                else -> null
            }
            DashboardAccountPlaceholderRecyclerModel(
                text = titleResId,
                clickListener = // Only enable click listener on first placeholder if addConnectionEnabled
                if (placeholderIndex == 0 && addConnectionEnabled) {
                    clickListener
                } else {
                    null
                }
            )
                // Need something unique for each placeholder card
                .id(UUID.randomUUID().toString())
        }
    )
    // Placeholders go after the real cards, so the first one, which holds the add or no-accounts
    // text, follows the last account on the final page.
    return this + placeholderModels
}

/**
 * Maps a total onto its card and passes along the callback that takes a DisplayAccountType.
 */
fun AccountTotal.toModel(clickListener: (DisplayAccountType) -> Unit) =
    DashboardAccountTotalRecyclerModel(
        type = type,
        title = titleText(),
        accountCountText = accountCountText(),
        formattedBalance = formattedBalance,
        failedAccountsText = failedAccountsText(),
        numberOfFailedAccounts = numberOfAccountsFailedToUpdate,
        clickListener = clickListener
    )

/**
 * Maps a display account onto its card. Each visual field comes from a DisplayAccount helper, and
 * the callback is typed on AccountId.
 */
fun DisplayAccount.toModel(clickListener: (AccountId) -> Unit) =
    DashboardAccountRecyclerModel(
        accountId = account.id,
        title = title(),
        subText = subText(),
        balance = balance(),
        balanceLabel = balanceLabel(),
        statusText = statusText(),
        accentColor = accentColor(),
        isUpdating = isUpdating(),
        backgroundColor = backgroundColor(),
        statusBackgroundRes = statusBackgroundDrawable(),
        clickListener = clickListener
    )
