/*
 * Shows paged transaction search results, either on its own or as the list side of a
 * TransactionSearchDualPaneFragment parent. A view model built from the navigation args emits view
 * states, which decide whether the loading, list, empty, load-more button and load-more progress
 * views are visible and feed the paged list to the adapter. With a dual-pane parent, taps and the
 * first loaded result go to the parent's view model instead of navigating, and the parent's
 * selection is mirrored into the adapter. Toolbar search text is observed from onResume until
 * onPause, so query edits reach the view model only while resumed.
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
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentTransactionSearchBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.PagedSearchTransactionListAdapter
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModel
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.search.shortenedFilterPreviewText

class TransactionSearchListFragment(factory: TransactionSearchViewModelFactory) :
    Fragment(R.layout.fragment_transaction_search) {
    /**
     * A missing bundle entry or a parcelable of another type makes the !! throw on first access.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDestinations.TransactionSearchList.Args)!!
    }

    private val views by viewBindings(FragmentTransactionSearchBinding::bind)

    /**
     * A null accountId in the args reaches the factory as null; otherwise the raw id is wrapped in
     * AccountId.
     */
    val viewModel: TransactionSearchViewModel by viewModels {
        factory.create(args.query, args.merchantId, args.accountId?.let { AccountId(it) })
    }

    /**
     * Null when the parent is not the dual-pane fragment, and this null decides between in-pane
     * details and navigation throughout the class.
     */
    private val masterDetailsViewModel: TransactionSearchDualPaneViewModel? by lazy {
        (parentFragment as? TransactionSearchDualPaneFragment)?.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Item taps go to navigateToTransaction, and the adapter's own load-more trigger backfills
        // just like loadMoreButton.
        val adapter = PagedSearchTransactionListAdapter(requireContext(), ::navigateToTransaction) {
            viewModel.backfillTransactions()
        }

        views.searchList.layoutManager = LinearLayoutManager(requireContext())
        views.searchList.adapter = adapter
        // The cast relies on the LinearLayoutManager set just above, so these statements must stay
        // in this order.
        views.searchList.addOnScrollListener(
            HeaderAnimationScrollListener(
                views.searchList,
                views.filterOptionsBar,
                views.searchList.layoutManager as LinearLayoutManager,
                500,
            ),
        )

        views.loadMoreButton.setOnSingleClickListener {
            viewModel.backfillTransactions()
        }

        // The bottom sheet is created through the child manager's FragmentFactory rather than by a
        // direct constructor call, and is shown without a tag.
        views.filterOptionsBar.setOnSingleClickListener {
            (
                childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java.name,
                ) as TransactionSearchFilterOptionsBottomSheetDialogFragment
                ).show(childFragmentManager, null)
        }
        viewModel.filterOptions.observe(viewLifecycleOwner) { showFilterPreview(it) }

        viewModel.viewState.observe(viewLifecycleOwner) {
            val hasTransactions = it.transactions?.isNotEmpty() == true
            // Animate only when the list switches between shown and hidden
            if (hasTransactions != views.searchList.isVisible) {
                TransitionManager.beginDelayedTransition(views.root as ViewGroup)
            }

            // This runs before views.loading is updated, because it reads the loading flag left by
            // the previous state to detect the first state that carries results.
            autoSelectFirstTransactionIfNecessary(it.transactions)

            // Null transactions show only the spinner, an empty list shows the empty view, and a
            // non-empty list shows the list.
            views.loading.isVisible = it.transactions == null
            views.searchList.isVisible = it.transactions?.isNotEmpty() == true
            views.empty.isVisible = it.transactions?.isEmpty() == true
            // The standalone button and progress appear only for an empty result; with a non-empty
            // list the adapter shows load-more from loadMoreButtonState.
            views.loadMoreButton.isVisible = it.transactions?.isEmpty() == true && (
                it.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR ||
                    it.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING
            )
            views.loadMoreProgress.isVisible =
                it.transactions?.isEmpty() == true && it.loadMoreButtonState == TransactionListLoadMoreButtonState.PROGRESS
            views.loadMoreButton.setText(
                if (it.loadMoreButtonState == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR) {
                    R.string.try_again
                } else {
                    R.string.search_for_older_transactions
                },
            )

            // A null list is not submitted, so the adapter keeps its previous pages while loading.
            it.transactions?.let { adapter.submitList(it) }
            adapter.loadMoreButtonState = it.loadMoreButtonState
        }
        // Outside the dual-pane parent the safe call skips this, and no row is highlighted.
        masterDetailsViewModel?.selectedTransaction?.observe(viewLifecycleOwner) { showSelectedTransaction(adapter, it) }
    }

    private fun showFilterPreview(options: TransactionFilterOptions?) {
        views.filterPreview.text = options?.shortenedFilterPreviewText(requireContext())
    }

    /**
     * Only the transaction id is kept for highlighting; the account id is dropped.
     */
    private fun showSelectedTransaction(adapter: PagedSearchTransactionListAdapter, it: Pair<AccountId, TransactionId>?) {
        adapter.selectedTransaction = it?.second
    }

    private fun autoSelectFirstTransactionIfNecessary(transactions: PagedList<GroupedSearchTransaction>?) {
        // Despite the name, this checks only that the spinner is still showing and results have
        // arrived; the dual-pane check is separate.
        val searchResultsAreLoadedInDualView =
            views.loading.isVisible && transactions != null
        val dualPaneViewModelAvailable = masterDetailsViewModel != null
        val noTransactionSelected = masterDetailsViewModel?.selectedTransaction?.value == null

        if (searchResultsAreLoadedInDualView && dualPaneViewModelAvailable && noTransactionSelected) {
            // An empty result makes the pair null, and that null is still passed to
            // showTransactionDetails.
            val firstTransaction = transactions?.firstOrNull()
            val firstTransactionAccountIdAndId = firstTransaction?.let {
                it.displayTransaction.account.id to it.displayTransaction.transaction.id
            }
            masterDetailsViewModel?.showTransactionDetails(firstTransactionAccountIdAndId)
        }
    }

    /**
     * In dual-pane mode details open beside the list; otherwise the raw account and transaction
     * ids are passed in the details args with a false flag.
     */
    private fun navigateToTransaction(transactionId: TransactionId, accountId: AccountId) {
        if (masterDetailsViewModel != null) {
            masterDetailsViewModel?.showTransactionDetails(accountId to transactionId)
        } else {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionSearchList.toTransactionDetails,
                TransactionDestinations.TransactionDetails.Args(
                    accountId.id,
                    transactionId.id,
                    false,
                ),
            )
        }
    }

    /**
     * The toolbar starts with the current query, or an empty string when there are no filter
     * options yet.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Search(
                StringProvider.stringProviderForResource(R.string.search),
                NavigationIcon.UpArrow,
                viewModel.filterOptions.value?.query.orEmpty(),
            ),
        )
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.searchText.observe(viewLifecycleOwner) {
            // Every search-text change is forwarded, and the observer is added again on each
            // resume.
            viewModel.onQueryTextChanged(it)
        }
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Accounts,
        )
    }

    override fun onPause() {
        super.onPause()

        // Removing the observers here keeps resumes from stacking duplicate search-text observers
        // on the same lifecycle owner.
        ViewUtil.hideKeyboard(views.root)
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.searchText.removeObservers(viewLifecycleOwner)
    }
}
