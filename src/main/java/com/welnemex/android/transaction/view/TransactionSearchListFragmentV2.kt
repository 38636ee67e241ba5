/*
 * Shows paged transaction search results and keeps the list, loading, empty and error views, the
 * list footer and the filter preview in step with the view model's state. Arguments seed the view
 * model once. Each viewState update then goes to the adapter and decides which views are visible.
 * Paging load states flow the other way, from the adapter back to the view model. When the parent
 * is the dual-pane fragment, its view model is shared: clicks and auto-selection show details
 * there instead of navigating. Toolbar search text is wired to the view model in onResume and
 * re-wired on every resume.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentTransactionSearchV2Binding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.list.TransactionSearchListFooterAdapter
import com.welnemex.android.transaction.presentation.search.NoSearchResultsInfo
import com.welnemex.android.transaction.presentation.search.PagedSearchTransactionListAdapterV2
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelV2
import com.welnemex.android.transaction.presentation.search.shortenedFilterPreviewText
import com.welnemex.android.utils.DateFormatUtil
import androidx.paging.LoadState
import androidx.paging.PagedList
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction

/**
 * The view model factory is a constructor parameter, so the fragment must be created by a fragment
 * factory that can supply it; the default no-argument instantiation would fail.
 */
internal class TransactionSearchListFragmentV2(
    factory: TransactionSearchViewModelFactoryV2,
) : Fragment(R.layout.fragment_transaction_search_v2) {
    /**
     * The arguments are read lazily under this key. The !! throws if the bundle lacks the
     * parcelable or holds a different type, and this happens on first access to args, for example
     * when the view model is built.
     */
    private val argsDelegate =
        LazyValueHolder {
            (
                requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                    as? TransactionDestinations.TransactionSearchListV2.Args
            )!!
        }
    internal val args: TransactionDestinations.TransactionSearchListV2.Args by argsDelegate

    private val views by viewBindings(FragmentTransactionSearchV2Binding::bind)

    /**
     * The viewModels factory lambda runs only when no view model exists yet for this owner. The
     * args therefore only seed the starting query, merchant and account, and a retained view model
     * keeps its own state.
     */
    val viewModel: TransactionSearchViewModelV2 by viewModels {
        factory.create(
            startingQuery = args.query,
            startingMerchantId = args.merchantId,
            startingAccountId = args.accountId?.let { AccountId(it) },
        )
    }

    /**
     * This is non-null only when the direct parent is a TransactionSearchDualPaneFragment. The
     * lazy caches the lookup, so the parent is inspected once.
     */
    private val masterDetailsViewModel: TransactionSearchDualPaneViewModel? by lazy {
        (parentFragment as? TransactionSearchDualPaneFragment)?.viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val searchAdapter =
            PagedSearchTransactionListAdapterV2(
                context = requireContext(),
                clickListener = ::navigateToTransaction,
            )

        // Retry and search-more in the footer both ask the view model for more transactions, as do
        // the searchFurtherBack and retry buttons below.
        val footerAdapter =
            TransactionSearchListFooterAdapter(
                retry = { viewModel.onLoadMoreTransactions() },
                searchMore = { viewModel.onLoadMoreTransactions() },
            )

        val layoutManager = LinearLayoutManager(requireContext())

        // The listener moves the filter bar in response to list scrolling. The showHeader calls
        // below force the bar back whenever the list itself is hidden.
        val scrollListener =
            HeaderAnimationScrollListener(
                recyclerView = views.searchList,
                header = views.filterOptionsBar,
                layoutManager = layoutManager,
                500,
            )

        // Adapter load-state changes are reported to the view model; the visibility logic below is
        // driven by what comes back in viewState.dataLoadState.
        searchAdapter.addLoadStateListener { loadType, loadState ->
            viewModel.onLoadStateChanged(loadType, loadState)
        }

        views.searchList.apply {
            this.layoutManager = layoutManager
            // ConcatAdapter places the footer after the results, so its loading, error or
            // search-more row sits at the end of the list.
            adapter = ConcatAdapter(searchAdapter, footerAdapter)
            addOnScrollListener(scrollListener)
        }

        views.searchFurtherBack.setOnSingleClickListener {
            viewModel.onLoadMoreTransactions()
        }

        views.retry.setOnSingleClickListener {
            viewModel.onLoadMoreTransactions()
        }

        // The sheet is created through the child fragment manager's fragmentFactory rather than a
        // direct constructor call, so a custom factory can build it. Showing it in
        // childFragmentManager scopes it to this fragment.
        views.filterOptionsBar.setOnSingleClickListener {
            (
                childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java.name,
                ) as TransactionSearchFilterOptionsBottomSheetDialogFragment
            ).show(childFragmentManager, null)
        }

        viewModel.filterOptions.observe(viewLifecycleOwner) { filterOptions ->
            views.filterPreview.text = filterOptions?.shortenedFilterPreviewText(requireContext())
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val hasTransactions = viewState.transactions?.isEmpty() == false

            // perform an animation iff we're transitioning between empty and non-empty states
            if (hasTransactions != (views.searchList.isVisible == true)) {
                // This must run before the visibility changes further down so that those changes
                // are captured and animated.
                TransitionManager.beginDelayedTransition(views.root as ViewGroup)
            }

            // This is called before the visibility updates, so views.loading still reflects the
            // previous render when it is checked inside.
            autoSelectFirstTransactionIfNecessary(viewState.transactions)

            // A null list leaves the adapter's current list in place.
            viewState.transactions?.let { transactions ->
                searchAdapter.submitList(transactions)
            }

            // When dataLoadState is null, none of the visibility or footer state is touched for
            // this update.
            viewState.dataLoadState?.let { (loadType, loadState) ->
                val hasResults = viewState.transactions?.isNotEmpty() == true
                // A null list counts as loading. For example, with transactions null and a
                // NotLoading state, notLoading is false and the loading view is shown.
                val notLoading = viewState.transactions != null && loadState !is LoadState.Loading

                views.searchFurtherBack.isVisible = viewState.hasMoreTransactionsToSync

                // With results, only the list is visible and the footer shows the sync status.
                // Priority is sync failure, then loading, then more to sync, then nothing.
                if (hasResults) {
                    views.searchList.isVisible = true
                    views.loading.isVisible = false
                    views.empty.isVisible = false
                    views.error.isVisible = false

                    if (viewState.showFailureToSyncMoreTransactions) {
                        footerAdapter.apply {
                            showError = true
                            showLoading = false
                            showSearchMore = false
                        }
                    } else if (viewState.showSyncingMoreTransactions || !notLoading) {
                        footerAdapter.apply {
                            showError = false
                            showLoading = true
                            showSearchMore = false
                        }
                    } else if (viewState.hasMoreTransactionsToSync) {
                        footerAdapter.apply {
                            showError = false
                            showLoading = false
                            showSearchMore = true
                        }
                    } else {
                        footerAdapter.apply {
                            showError = false
                            showLoading = false
                            showSearchMore = false
                        }
                    }
                } else {
                    // Without results, the full-screen states follow the same priority: loading
                    // first, then error, then empty.
                    if (viewState.showSyncingMoreTransactions || !notLoading) {
                        views.searchList.isVisible = false
                        views.loading.isVisible = true
                        views.empty.isVisible = false
                        views.error.isVisible = false

                        scrollListener.showHeader()
                    } else {
                        if (viewState.showFailureToSyncMoreTransactions) {
                            views.searchList.isVisible = false
                            views.loading.isVisible = false
                            views.empty.isVisible = false
                            views.error.isVisible = true

                            scrollListener.showHeader()
                        } else /* !hasResults, we know by process of elimination */ {
                            views.searchList.isVisible = false
                            views.loading.isVisible = false
                            views.empty.isVisible = true
                            views.error.isVisible = false

                            scrollListener.showHeader()
                        }
                    }
                }
            }

            // This runs whether or not dataLoadState is set; a null info clears the text.
            views.searchingMostRecent.text =
                when (val noSearchResultsInfo = viewState.noSearchResultsInfo) {
                    null -> null
                    is NoSearchResultsInfo.Count ->
                        getString(
                            R.string.searching_most_recent_x_transactions,
                            noSearchResultsInfo.totalTransactionCount,
                        )
                    is NoSearchResultsInfo.Date ->
                        getString(
                            R.string.showing_results_since_date,
                            DateFormatUtil.getSingleDateFormat(noSearchResultsInfo.oldestTransactionDate),
                        )
                }
        }

        // This applies only in dual pane. The adapter's highlighted row follows the second element
        // of the selected pair, which navigateToTransaction fills with the transaction id.
        masterDetailsViewModel
            ?.selectedTransaction
            ?.observe(viewLifecycleOwner) { pair ->
                searchAdapter.selectedTransaction = pair?.second
            }
    }

    /**
     * Auto-selection needs three things: the loading view was showing, a list has now arrived, and
     * the dual pane has no selection. If that list is empty, firstOrNull yields null and
     * showTransactionDetails receives null.
     */
    private fun autoSelectFirstTransactionIfNecessary(transactions: PagedList<GroupedSearchTransaction>?) {
        val isVisibleLoading = views.loading.isVisible && transactions != null
        val hasMasterDetails = masterDetailsViewModel != null
        val isNothingSelected = masterDetailsViewModel?.selectedTransaction?.value == null

        if (isVisibleLoading && hasMasterDetails && isNothingSelected) {
            val display = transactions?.firstOrNull()?.displayTransaction
            masterDetailsViewModel?.showTransactionDetails(
                display?.let { it.account.id to it.transaction.id },
            )
        }
    }

    private fun navigateToTransaction(
        transactionId: TransactionId,
        accountId: AccountId,
    ) {
        // In dual pane, the details open in the sibling pane instead of navigating away from the
        // list.
        if (masterDetailsViewModel != null) {
            masterDetailsViewModel?.showTransactionDetails(accountId to transactionId)
        } else {
            // safeNavigate goes through the search list's action to the details destination,
            // passing the raw account and transaction ids.
            findNavController().safeNavigate(
                actionId = TransactionDestinations.TransactionSearchListV2.toTransactionDetails,
                args = TransactionDestinations.TransactionDetails.Args(accountId.id, transactionId.id, false),
            )
        }
    }

    /**
     * The activity must implement ToolbarCallbacks, BackgroundImageCallbacks and
     * NavigationDrawerCallbacks; otherwise these casts throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            configuration =
                ToolbarConfiguration.Search(
                    hint = StringProvider.stringProviderForResource(R.string.search),
                    navigationIcon = NavigationIcon.UpArrow,
                    startingQuery = viewModel.filterOptions.value?.query ?: "",
                ),
        )
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.searchText.removeObservers(viewLifecycleOwner)
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.searchText.observe(viewLifecycleOwner) { searchText ->
            viewModel.onQueryTextChanged(searchText)
        }
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            selectedNavigationItem = SelectableNavigationItem.Accounts,
        )
    }

    override fun onPause() {
        super.onPause()

        // The keyboard opened by the toolbar search is hidden whenever the fragment pauses, so it
        // does not stay open over the next screen.
        ViewUtil.hideKeyboard(views.root)
    }
}
