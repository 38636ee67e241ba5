/*
 * Builds the dashboard's recycler list: an optional account row and quick actions row on top, then
 * one model per dashboard card state, with a spacer that may be placed before the last card. The
 * public vars are delegated to RebuildProperty and read inside createModels, which turns them into
 * models. Card models get the click listeners passed to the constructor, plus the sync status for
 * their area taken from syncStatuses. Plugin cards report their view state back into a list keyed
 * by plugin card id. That list is written to and read from the instance-state bundle, so recreated
 * plugin cards are handed their last saved state.
 */
package com.welnemex.android.dashboard.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import arrow.generic.coproduct4.Coproduct4
import arrow.generic.coproduct4.fold
import arrow.generic.coproduct4.fourth
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.AccountQuickAction
import com.welnemex.android.dashboard.presentation.account.AccountQuickActionsGroupRecyclerModel
import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.DashboardAccountPlaceholderRecyclerModel
import com.welnemex.android.dashboard.presentation.account.DisplayAccount
import com.welnemex.android.dashboard.presentation.account.toModel
import com.welnemex.android.dashboard.presentation.ad.AdDashboardCardModel
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementDashboardCardModel
import com.welnemex.android.dashboard.presentation.deposit.DepositDashboardCardModel
import com.welnemex.android.dashboard.presentation.message.MessagesDashboardCardModel
import com.welnemex.android.dashboard.presentation.payment.PaymentsDashboardCardModel
import com.welnemex.android.dashboard.presentation.pluginframework.PluginFrameworkDashboardCardModel
import com.welnemex.android.dashboard.presentation.support.SupportDashboardCardModel
import com.welnemex.android.dashboard.presentation.transaction.TransactionDashboardCardModel
import com.welnemex.android.dashboard.presentation.transfer.AggregationTransferDashboardCardModel
import com.welnemex.android.dashboard.presentation.transfer.TransferDashboardCardModel
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration
import com.welnemex.android.dashboard.view.EmptyView
import com.welnemex.android.dashboard.view.None
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.conversations.conversation.model.ConversationId

private typealias ViewProvider = () -> View?

class DashboardController(
    val context: Context,
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val locationsClickListener: () -> Unit,
    val callClickListener: (phoneNumber: String) -> Unit,
    val startMessageClickListener: () -> Unit,
    val emailClickListener: (email: String) -> Unit,
    val infoClickListener: () -> Unit,
    val transactionClickListener: (TransactionId, AccountId) -> Unit,
    val showMoreTransactionsClickListener: () -> Unit,
    val searchTransactionsClickListener: () -> Unit,
    val paymentCardClickListener: (accountId: AccountId, cardId: CardId) -> Unit,
    val travelNoticesClickListener: () -> Unit,
    val makeDepositClickListener: () -> Unit,
    val depositClickListener: (DepositId) -> Unit,
    val depositShowMoreClickListener: () -> Unit,
    val morePaymentsClickListener: () -> Unit,
    val paymentClickListener: (PaymentId) -> Unit,
    val makeAPaymentClickListener: () -> Unit,
    val aggregationMakeTransferClickListener: () -> Unit,
    val makeTransferClickListener: () -> Unit,
    val transferClickListener: (TransferId) -> Unit,
    val transferShowMoreClickListener: () -> Unit,
    val messageClickListener: (MessageId) -> Unit,
    val alertClickListener: (AlertId) -> Unit,
    val conversationClickListener: (ConversationId) -> Unit,
    val showMoreMessagesClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
    val quickActionClickListener: (quickAction: AccountQuickAction) -> Unit,
    val accountClickListener: (AccountId) -> Unit,
    val addAccountClickListener: () -> Unit,
    val accountTotalsClickListener: (DisplayAccountType) -> Unit,
    val togglePaymentCardClickListener: (cardId: CardId, type: CardType, nextStatus: Boolean) -> Unit,
    val pluginFrameworkPrimaryActionClickListener: (pluginCardId: String, url: String) -> Unit,
    val pluginInternalLinkClickListener: (pluginCardId: String, url: String) -> Unit,
    val pluginDeepLinkNavigationListener: (DeepLink) -> Unit,
    val retryPluginCardUrlClickListener: () -> Unit,
    val adClickListener: (url: String, openExternalAction: String) -> Unit,
    val darkModeDetector: () -> Boolean
) : RecyclerController() {
    // Card states in display order. Each becomes one model through toModel and takes its card id
    // as the model id, so two states with the same card id would produce models with the same id.
    var dashboardCardViewStates: List<DashboardCardViewState> by RebuildProperty<List<DashboardCardViewState>>(emptyList())
    // Chooses the top row: a single account, an account total, an empty placeholder, or None for
    // no row. It starts as None, so no account row shows until it is set.
    var inlinedAccountRow: Coproduct4<DisplayAccount, AccountTotal, EmptyView, None> by RebuildProperty<Coproduct4<DisplayAccount, AccountTotal, EmptyView, None>>(
        fourth(None)
    )
    // Read only when inlinedAccountRow holds EmptyView. True gives the add-account text with a
    // click listener; false gives the no-accounts text with no listener.
    var addConnectionEnabled: Boolean by RebuildProperty(false)
    // When true, createModels pads an odd-length card list so that its last card moves one slot
    // later.
    var shiftLastCardToRightColumn: Boolean by RebuildProperty(false)
    // Null or an empty list means no quick actions row. A non-empty list adds the row directly
    // after the account row.
    var quickActions: List<AccountQuickAction>? by RebuildProperty<List<AccountQuickAction>?>(null)

    // Starts with all seven statuses UPDATED. toModel gives each card model the status for its own
    // area, and the transfer and aggregation transfer cards both read transfersSyncStatus.
    // Loading, support, plugin and ad cards get no status.
    var syncStatuses: SyncStatuses by RebuildProperty(
        SyncStatuses(
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED
        )
    )

    // Passed only to the card management model, as invalidateCardManagementTimestamp.
    var invalidateCardManagementTimestamp: Long by RebuildProperty(0L)

    // Plugin view states saved so far. onPluginStateSaved replaces any earlier entry that has the
    // same plugin card id, so lookups in toModel see one state per card.
    private val persistedPluginViewSavedState: MutableList<PluginViewSavedState> = mutableListOf()

    override fun onRestoreInstanceState(inState: Bundle?) {
        super.onRestoreInstanceState(inState)

        // A null bundle leaves the current list untouched. A bundle without the key empties the
        // list, because getParcelableArrayList then gives null and an empty list is added in its
        // place.
        inState?.let {
            persistedPluginViewSavedState.clear()
            val pluginViewSavedState =
                it.getParcelableArrayList<PluginViewSavedState>(KEY_PLUGIN_SAVED_STATE)
            persistedPluginViewSavedState.addAll(pluginViewSavedState?.toList() ?: listOf())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList, while the field is typed as a MutableList.
        outState.putParcelableArrayList(
            KEY_PLUGIN_SAVED_STATE,
            ArrayList(persistedPluginViewSavedState)
        )
    }

    // Replace-then-append: any older state for the same plugin card id is removed first, so the
    // firstOrNull lookup in toModel can only find the newest state, which now sits at the end of
    // the list.
    private fun onPluginStateSaved(pluginViewSavedState: PluginViewSavedState) {
        persistedPluginViewSavedState.removeIf { it.pluginCardId == pluginViewSavedState.pluginCardId }
        persistedPluginViewSavedState.add(pluginViewSavedState)
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // Account rows always come before the cards, and only the card models are passed to the
        // spacer logic, so the account and quick actions rows never count toward its odd/even
        // check.
        return accountItems() + addSpacerBeforeLastElement(dashboardCardViewStates.map {
            toModel(it)
        })
    }

    // Builds up to two rows in a fixed order, account row then quick actions, and drops the nulls.
    // None gives no account row, and a null or empty quick action list gives no quick actions row.
    private fun accountItems(): List<RecyclerModel<*>> {
        return arrayOf<RecyclerModel<*>?>(
            inlinedAccountRow.fold(
                { it.toModel(accountClickListener).id(ACCOUNT_ROW) },
                { it.toModel(accountTotalsClickListener).id(ACCOUNT_ROW) },
                {
                    // The three visible account-row variants all use the ACCOUNT_ROW id, and fold
                    // picks exactly one of them per build.
                    DashboardAccountPlaceholderRecyclerModel(
                        text = if (addConnectionEnabled)
                            R.string.plus_add_an_account
                        else
                            R.string.no_accounts,
                        clickListener = if (addConnectionEnabled)
                            addAccountClickListener
                        else
                            null
                    ).id(ACCOUNT_ROW)
                },
                { null }
            ),
            quickActions?.let { actions ->
                AccountQuickActionsGroupRecyclerModel(
                    dashboardDisplayConfiguration = dashboardDisplayConfiguration,
                    quickActions = actions,
                    quickActionClickListener = quickActionClickListener
                ).id(QUICK_ACTIONS).takeIf { actions.isNotEmpty() }
            }
        ).filterNotNull()
    }

    // Inserts a spacer before an odd last card so it lands in the right column.
    private fun addSpacerBeforeLastElement(list: List<RecyclerModel<*>>): List<RecyclerModel<*>> {
        // With the flag off, the list is returned as given, even when its length is odd.
        if (!shiftLastCardToRightColumn) {
            return list
        }

        val size = list.size

        // Example: cards A, B, C (size 3) become A, B, spacer, C, with the spacer inserted at
        // index 2. Sizes 0, 2 or 4 come back unchanged. Only one spacer is ever added, so every
        // spacer uses the same SPACER id.
        if (size > 0 && list.size.isOdd()) {
            return list.toMutableList().apply {
                this.add(
                    size.minus(1),
                    SingleViewEpoxyModel(R.layout.row_spacer).id(SPACER)
                )
            }
        } else {
            return list
        }
    }

    // Compares against zero rather than one, so negative numbers also test correctly.
    private fun Int.isOdd() = this % 2 != 0

    // Maps each card state subtype to its card model with the listeners and sync status it needs,
    // then sets the model id to the card's id string. The when has no else branch, so adding a new
    // DashboardCardViewState subtype needs a new branch here before the code compiles.
    private fun toModel(cardState: DashboardCardViewState): RecyclerModel<out RecyclerHolder> {
        return when (cardState) {
            is DashboardCardViewState.Loading -> LoadingCardModel(cardState)
            is DashboardCardViewState.CardManagement -> CardManagementDashboardCardModel(
                syncStatus = syncStatuses.cardsSyncStatus,
                viewState = cardState,
                invalidateCardManagementTimestamp = invalidateCardManagementTimestamp,
                paymentCardClickListener = paymentCardClickListener,
                travelNoticesClickListener = travelNoticesClickListener,
                cardsMenuClickListener = menuClickListener,
                togglePaymentCardClickListener = togglePaymentCardClickListener,
            )
            is DashboardCardViewState.Messages -> MessagesDashboardCardModel(
                syncStatus = syncStatuses.messagesSyncStatus,
                messageViewState = cardState,
                messageClickListener = messageClickListener,
                alertClickListener = alertClickListener,
                conversationClickListener = conversationClickListener,
                showMoreClickListener = showMoreMessagesClickListener,
                startAConversationClickListener = startMessageClickListener,
                menuClickListener = menuClickListener,
            )
            is DashboardCardViewState.Payments -> {
                PaymentsDashboardCardModel(
                    syncStatus = syncStatuses.paymentsSyncStatus,
                    viewState = cardState,
                    morePaymentsClickListener = morePaymentsClickListener,
                    paymentsMenuClickListener = menuClickListener,
                    paymentClickListener = paymentClickListener,
                    makeAPaymentClickListener = makeAPaymentClickListener
                )
            }
            is DashboardCardViewState.PluginFramework -> {
                // Finds any state saved earlier for this plugin card. It is null when none exists,
                // for example on the first build or after a restore from a bundle that held no
                // entry for this card.
                val persistedState =
                    persistedPluginViewSavedState.firstOrNull { it.pluginCardId == cardState.config.card.id.id }
                // The saved-state callback captures this card's id, so each report is stored under
                // the card that raised it and replaces that card's previous entry.
                PluginFrameworkDashboardCardModel(
                    viewState = cardState,
                    primaryActionClickListener = pluginFrameworkPrimaryActionClickListener,
                    retryPluginCardUrlClickListener = retryPluginCardUrlClickListener,
                    menuClickListener = menuClickListener,
                    internalLinkClickListener = pluginInternalLinkClickListener,
                    deepLinkNavigationListener = pluginDeepLinkNavigationListener,
                    darkModeDetector = darkModeDetector,
                    pluginSavedState = persistedState,
                    pluginStateSavedListener = { url, state ->
                        onPluginStateSaved(
                            PluginViewSavedState(
                                pluginCardId = cardState.config.card.id.id,
                                url = url,
                                state = state
                            )
                        )
                    }
                )
            }
            is DashboardCardViewState.RemoteDeposits -> {
                // The deposit card is the only card model here that is given the Context.
                DepositDashboardCardModel(
                    context = context,
                    syncStatus = syncStatuses.depositsSyncStatus,
                    viewState = cardState,
                    makeDepositClickListener = makeDepositClickListener,
                    depositClickListener = depositClickListener,
                    showMoreClickListener = depositShowMoreClickListener,
                    menuClickListener = menuClickListener,
                )
            }
            is DashboardCardViewState.Support -> SupportDashboardCardModel(
                viewState = cardState,
                locationsClickListener = locationsClickListener,
                callClickListener = callClickListener,
                startAConversationClickListener = startMessageClickListener,
                emailClickListener = emailClickListener,
                infoClickListener = infoClickListener,
            )
            is DashboardCardViewState.Transactions -> TransactionDashboardCardModel(
                syncStatus = syncStatuses.transactionsSyncStatus,
                viewState = cardState,
                transactionClickListener = transactionClickListener,
                showMoreClickListener = showMoreTransactionsClickListener,
                searchTransactionsClickListener = searchTransactionsClickListener,
                menuClickListener = menuClickListener,
            )
            is DashboardCardViewState.Transfers -> TransferDashboardCardModel(
                syncStatus = syncStatuses.transfersSyncStatus,
                viewState = cardState,
                makeTransferClickListener = makeTransferClickListener,
                transferClickListener = transferClickListener,
                showMoreClickListener = transferShowMoreClickListener,
                menuClickListener = menuClickListener,
            )
            is DashboardCardViewState.AggregationTransfers -> AggregationTransferDashboardCardModel(
                syncStatus = syncStatuses.transfersSyncStatus,
                viewState = cardState,
                makeTransferClickListener = aggregationMakeTransferClickListener,
                menuClickListener = menuClickListener
            )
            is DashboardCardViewState.Ad -> AdDashboardCardModel(
                viewState = cardState,
                adClickListener = adClickListener,
                darkModeDetector = darkModeDetector
            )
        }.id(cardState.config.card.id.id)
    }

    // Fixed ids for the non-card rows, and the bundle key for the saved plugin states.
    companion object {
        private const val ACCOUNT_ROW = "Account"
        private const val QUICK_ACTIONS = "Quick Actions"
        private const val SPACER = "Spacer"
        /**
         * Shared by onSaveInstanceState and onRestoreInstanceState. If it is changed, plugin
         * states saved under the old key are no longer found, and the restore then empties the
         * list.
         */
        private const val KEY_PLUGIN_SAVED_STATE = "Plugin Saved State"
    }
}
