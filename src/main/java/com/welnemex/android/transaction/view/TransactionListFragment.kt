/*
 * Shows one account's transactions with a balance header, and opens a transaction's details either
 * in the dual-pane parent or through navigation. The fragment reads the account id from its
 * arguments and builds the view model from it. It observes that view model's state and draws
 * loading, empty or list content. While it is hosted by TransactionDualPaneFragment, it also
 * shares selection with the parent: it marks the parent's selected transaction in the adapter and
 * selects the first transaction on the first full render. Each render invalidates the options
 * menu, so the search item appears only once an account is loaded.
 */
package com.welnemex.android.transaction.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.TransactionListBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.presentation.list.PagedTransactionListAdapter
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewState
import com.welnemex.android.transaction.presentation.list.TransactionListViewModel
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewState

/**
 * Shows the list of transactions for a given account.
 */
class TransactionListFragment internal constructor(
    private val factory: TransactionListViewModelFactory,
    private val developerOptionsManager: DeveloperOptionsManager
) : Fragment(R.layout.transaction_list) {

    /**
     * The argument must be stored under this key as a TransactionList.Args; if it is missing or
     * has another type, the safe cast yields null and the !! throws.
     */
    private val args: TransactionDestinations.TransactionList.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDestinations.TransactionList.Args)!!
    }
    /**
     * Computed on first use and then cached; the view model factory below depends on it.
     */
    private val accountId: AccountId by lazy { AccountId(args.accountId) }
    private val views: TransactionListBinding by viewBindings(TransactionListBinding::bind)
    /**
     * The factory lambda receives accountId, so the arguments must be present before the view
     * model is first reached.
     */
    private val viewModel: TransactionListViewModel by viewModels { factory.create(accountId) }
    /**
     * This is null when the parent is not a TransactionDualPaneFragment, and every dual-pane
     * branch below checks for that. Because it is lazy, the parent lookup is made once and kept.
     */
    private val dualPaneViewModel: TransactionDualPaneViewModel? by lazy { (parentFragment as? TransactionDualPaneFragment)?.viewModel }
    /**
     * Assigned in onViewCreated before any observer that uses it is registered.
     */
    private lateinit var adapter: PagedTransactionListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks below would not be invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps and the in-list load-more row go to the same handlers as the standalone button.
        adapter = PagedTransactionListAdapter(
            requireContext(),
            transactionClickListener = {
                navigateToTransactionDetails(it)
            },
            loadMoreClickListener = {
                viewModel.backfillTransactions()
            }
        )

        views.transactionList.layoutManager = LinearLayoutManager(requireContext())
        views.transactionList.adapter = adapter

        // This standalone button is used only in the empty-list state; with rows present,
        // load-more is handled by the adapter.
        views.loadMoreButton.setOnSingleClickListener {
            viewModel.backfillTransactions()
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // If the account cannot be found, a toast is shown and the screen leaves the back stack.
        viewModel.accountNotFound.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.account_updated_or_removed, Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }

        // Keeps the highlighted row in step with the detail pane.
        dualPaneViewModel?.selectedTransactionId?.observe(viewLifecycleOwner) {
            adapter.selectedTransactionId = it
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.transaction_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.search)
        // The view state value is read directly, so the item is hidden until content with an
        // account exists; render invalidates the menu after every state, which re-runs this check.
        item.isVisible = viewModel.viewState.value.content?.account != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                // If no account has loaded yet, nothing happens, but the click still returns true
                // as handled.
                viewModel.viewState.value.content?.account?.let { account ->
                    if (developerOptionsManager.transactionListV2Enabled) {
                        findNavController().safeNavigate(
                            TransactionDestinations.TransactionList.toSearchV2,
                            TransactionDestinations.TransactionSearchListV2.Args(accountId = account.id.id)
                        )
                    } else {
                        findNavController().safeNavigate(
                            TransactionDestinations.TransactionList.toSearch,
                            TransactionDestinations.TransactionSearchList.Args(accountId = account.id.id)
                        )
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Picks one of three layouts: loading when the header or content is null, empty when the
     * transaction list is empty, and the list otherwise.
     */
    private fun render(viewState: TransactionListViewState) {
        // This must run before the visibility changes below, because it reads whether the loading
        // view is still shown from the previous render.
        autoSelectFirstTransactionIfNecessary(viewState)
        val header = viewState.header
        val content = viewState.content
        if (header == null || content == null) {
            views.empty.isVisible = false
            views.contentGroup.isVisible = false
            views.loading.isVisible = true
            views.loadMoreButton.isVisible = false
            views.loadMoreProgress.isVisible = false
        } else {
            if (content.transactions.isEmpty()) {
                views.loading.isVisible = false
                views.contentGroup.isVisible = false
                views.empty.isVisible = true
                // With the list hidden, the standalone button stands in for the adapter's
                // load-more row: SHOWING and SHOWING_WITH_ERROR show it, and PROGRESS shows the
                // spinner instead.
                views.loadMoreButton.isVisible =
                    viewState.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR ||
                    viewState.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING
                views.loadMoreProgress.isVisible = viewState.loadMoreButtonState == TransactionListLoadMoreButtonState.PROGRESS
                // After a failed load the button reads "try again"; in every other state it offers
                // older transactions.
                views.loadMoreButton.setText(
                    if (viewState.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR) {
                        R.string.try_again
                    } else {
                        R.string.search_for_older_transactions
                    }
                )
            } else {
                renderAccountHeader(header)
                // Formatting settings are applied to the adapter before the list is submitted.
                adapter.runningBalanceType = content.runningBalanceType
                adapter.amountFormatter = content.amountFormatter
                adapter.submitList(content.transactions)
                adapter.loadMoreButtonState = viewState.loadMoreButtonState
                views.loading.isVisible = false
                views.empty.isVisible = false
                views.loadMoreButton.isVisible = false
                views.loadMoreProgress.isVisible = false
                views.contentGroup.isVisible = true
            }
        }
        // Lets onPrepareOptionsMenu re-check whether search should be visible.
        requireActivity().invalidateOptionsMenu()
    }

    private fun autoSelectFirstTransactionIfNecessary(viewState: TransactionListViewState) {
        val header = viewState.header
        val content = viewState.content
        // This is true only on the first render that carries both header and content, because the
        // loading view is still visible from the earlier loading state. For example, a
        // null-content state shows loading, and the next state with data makes this true once; the
        // render after that has hidden loading.
        val isLoading = header != null && content != null && views.loading.isVisible
        val hasDualPane = dualPaneViewModel != null
        val hasSelection = dualPaneViewModel?.selectedTransactionId?.value != null
        if (isLoading && hasDualPane && !hasSelection) {
            // Select the first transaction upon initial render
            dualPaneViewModel?.showTransactionDetails(content?.transactions?.firstOrNull()?.transaction?.id)
        }
    }

    /**
     * Draws the account card from the header state: up to three optional subtexts, the balance and
     * its label, sync state, info button and theme colours.
     */
    private fun renderAccountHeader(accountHeader: TransactionListHeaderViewState) {
        val syncStatus = accountHeader.syncStatus
        views.alertIndicator.isInvisible = !accountHeader.showingLowBalanceAlertIcon
        views.accountName.text = accountHeader.name
        val subtextOneViewState = accountHeader.subTextViewState.first
        val subtextTwoViewState = accountHeader.subTextViewState.second
        val subtextThreeViewState = accountHeader.subTextViewState.third
        views.subtextOne.isVisible = subtextOneViewState != null
        views.subtextTwo.isVisible = subtextTwoViewState != null
        views.subtextThree.isVisible = subtextThreeViewState != null
        // All three subtext views are reset, including hidden ones, and only those with state are
        // then rendered, each with the current sync status.
        views.subtextOne.reset()
        views.subtextTwo.reset()
        views.subtextThree.reset()
        subtextOneViewState?.let { views.subtextOne.render(it, syncStatus) }
        subtextTwoViewState?.let { views.subtextTwo.render(it, syncStatus) }
        subtextThreeViewState?.let { views.subtextThree.render(it, syncStatus) }
        views.amount.text = accountHeader.balance
        views.amountLabel.reset()
        views.amountLabel.render(accountHeader.label, syncStatus)
        val showSyncingIndicator = syncStatus == SyncStatus.RUNNING
        // While a sync is RUNNING, the balance and label are dimmed to 0.25 alpha and the syncing
        // spinner is shown.
        views.amount.alpha = if (showSyncingIndicator) TRANSPARENT else OPAQUE
        views.amountLabel.alpha = if (showSyncingIndicator) TRANSPARENT else OPAQUE
        views.accountSyncing.isVisible = showSyncingIndicator
        views.amountLabelContainer.isVisible = accountHeader.showingLabelInfoIcon
        // A null listener removes any listener set by an earlier render when the info icon is no
        // longer shown.
        views.primaryInfoButton.setOnClickListener(
            when (accountHeader.showingLabelInfoIcon) {
                false -> null
                true -> View.OnClickListener {
                    findNavController().safeNavigate(
                        TransactionDestinations.TransactionList.toAccountBalanceDialog,
                        AccountDestinations.AccountBalancesDialog.Args(accountId.id)
                    )
                }
            }
        )
        views.primaryInfoButton.importantForAccessibility = when (accountHeader.showingLabelInfoIcon) {
            true -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            false -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
        // Even with a listener attached, the button stays neither clickable nor focusable while a
        // sync is running.
        views.primaryInfoButton.isClickable = accountHeader.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING
        views.primaryInfoButton.isFocusable = accountHeader.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING
        // This must come after the amount and label texts are set, since it joins their current
        // values, label first, into one spoken description.
        views.amount.contentDescription = resources.getString(
            R.string.two_args_with_space,
            views.amountLabel.text,
            views.amount.text
        )
        // Primary institutions use the primary card background and text attributes; all others use
        // the secondary ones.
        views.balanceHeader.setCardBackgroundColor(
            requireContext().getColorIntFromAttr(
                if (accountHeader.isPrimaryInstitution) {
                    R.attr.account_card_primary_background_color
                } else {
                    R.attr.account_card_secondary_background_color
                }
            )
        )
        val textColor = requireContext().getColorIntFromAttr(
            if (accountHeader.isPrimaryInstitution) {
                R.attr.account_card_primary_text_color
            } else {
                R.attr.account_card_secondary_text_color
            }
        )
        // One text colour is applied to every text, icon and spinner on the card, so they match
        // the background chosen above.
        views.amount.setTextColor(textColor)
        views.amountLabel.setTextColor(textColor)
        views.amountLabelInfoIcon.setImageColor(textColor)
        views.accountName.setTextColor(textColor)
        views.subtextOne.setTextColor(textColor)
        views.subtextTwo.setTextColor(textColor)
        views.subtextThree.setTextColor(textColor)
        views.accountSyncing.indeterminateTintList = ColorStateList.valueOf(textColor)
    }


    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.transactions),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    /**
     * In dual-pane mode the detail opens in the parent's pane; otherwise it opens on a new screen
     * with the account and transaction ids.
     */
    private fun navigateToTransactionDetails(transactionId: TransactionId) {
        if (dualPaneViewModel != null) {
            dualPaneViewModel?.showTransactionDetails(transactionId)
        } else {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionList.toTransactionDetails,
                TransactionDestinations.TransactionDetails.Args(accountId.id, transactionId.id)
            )
        }
    }

    companion object {
        /**
         * Alpha values for the balance and label: full when idle, dimmed while syncing.
         */
        private const val OPAQUE = 1f
        private const val TRANSPARENT = 0.25f
    }
}
