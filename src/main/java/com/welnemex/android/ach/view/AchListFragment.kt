/*
 * Shows two paged lists, active and historical, under a two-tab layout, with one content area that
 * switches between the list, loading, empty, error and permission panels. Tab clicks go to the
 * view model. Each state emission then syncs the selected tab and routes to handleActiveList or
 * handleHistoryList, which pick exactly one panel to show. Each paging adapter sends its load
 * states to the view model and receives paging data from a collected flow. The adapters are
 * lateinit and must be set up before the retry button and the state observer are wired, because
 * both read them.
 */
package com.welnemex.android.ach.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.ach.AchDestinations
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.FragmentAchListBinding
import com.welnemex.android.ach.presentation.AchListState
import com.welnemex.android.ach.presentation.AchListTab
import com.welnemex.android.ach.presentation.AchListViewModel
import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.ach.presentation.AchLoadStateAdapter
import com.welnemex.android.ach.presentation.active.ActiveAchBatchPagingAdapter
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchPagingAdapter
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addOnTabSelectedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The view model factory comes in through the constructor, so the platform's default no-argument
 * instantiation cannot recreate this fragment; whatever creates it must pass the factory.
 */
class AchListFragment(
    private val factory: AchListViewModelFactory
) : Fragment(R.layout.fragment_ach_list) {

    private val views: FragmentAchListBinding by viewBindings(FragmentAchListBinding::bind)
    /**
     * Created lazily on first access through factory.create() and scoped to this fragment, so it
     * survives configuration changes.
     */
    private val viewModel by viewModels<AchListViewModel> { factory.create() }
    /**
     * Both adapters are assigned in the setup methods called from onViewCreated; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activeAchBatchPagingAdapter: ActiveAchBatchPagingAdapter
    private lateinit var historicalAchBatchPagingAdapter: HistoricalAchBatchPagingAdapter

    companion object {
        /**
         * Out of 255, so unselected tab titles are drawn at about 70% opacity (178 / 255 ≈ 0.70).
         */
        private const val UNSELECTED_TAB_ALPHA = 178
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list fixes tab positions: index 0 is Active and index 1 is History. It
        // maps tab.position to a tab and a state's tab back to a position, so the two must not
        // diverge.
        val allTabs = listOf(AchListTab.Active, AchListTab.History)
        with(views) {
            /**
             * Add proper labels for each tab
             */
            allTabs.forEach {
                // Tabs are added in list order, so each tab's position equals its index in
                // allTabs.
                val newTab = tabs.newTab()
                newTab.setText(it.title)
                tabs.addTab(newTab)
            }

            // One solid color from the theme attribute; the first setTabTextColors argument is the
            // unselected color and the second is the selected one.
            val tabTitleColors = ColorStateList.valueOf(
                tabs.context.getColorIntFromAttr(R.attr.toolbar_title_color)
            )
            tabs.setTabTextColors(
                tabTitleColors
                    .withAlpha(UNSELECTED_TAB_ALPHA)
                    .defaultColor,
                tabTitleColors.defaultColor
            )

            /** Observe the onclick event of tabs to trigger viewModel.onTabSelected */
            tabs.addOnTabSelectedListener { tab ->
                viewModel.onTabSelected(allTabs[tab.position])
            }
        }

        /**
         * Setup RecyclerViews for active and historical lists
         */
        setupActivePagingAdapter()
        setupHistoricalPagingAdapter()

        // Retries only the adapter of the tab selected in the current state value, so a failure on
        // the hidden tab is left alone.
        views.errorRetryButton.setOnClickListener {
            when (viewModel.viewState.value.selectedTab) {
                is AchListTab.Active -> activeAchBatchPagingAdapter.retry()
                is AchListTab.History -> historicalAchBatchPagingAdapter.retry()
                else -> {}
            }
        }

        // Runs on every state emission while the view is alive.
        viewModel.viewState.observe(viewLifecycleOwner) { achListState ->
            /**
             * Update tab selection
             */
            allTabs.indexOf(achListState.selectedTab).let { tabPosition->
                with(views.tabs) {
                    // Selecting only when positions differ keeps an emission that already matches
                    // the visible tab from selecting it again and re-firing the tab listener.
                    if (selectedTabPosition != tabPosition) {
                        selectTab(getTabAt(tabPosition))
                    }
                }
            }

            /**
             * Update list status for the selected tab
             */
            when (achListState.selectedTab) {
                is AchListTab.Active -> handleActiveList(achListState)
                is AchListTab.History -> handleHistoryList(achListState)
                else -> {}
            }
        }

        /**
         * Observe the Paging flow to submit new values to adapters
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData arrives, and the
            // view lifecycle scope stops collection when the view is destroyed.
            viewModel.pagedActiveAchBatch.collectLatest { pagingData ->
                activeAchBatchPagingAdapter.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedHistoricalAchBatch.collectLatest { pagingData ->
                historicalAchBatchPagingAdapter.submitData(pagingData)
            }
        }
    }

    /**
     * Runs on every resume, so the toolbar and the drawer highlight are restored after returning
     * from the detail screens. The casts throw ClassCastException if the host activity lacks
     * either interface.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.ach_payments),
                elevation = R.dimen.toolbar_elevation_flat,
                navigationIcon = NavigationIcon.Drawer
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.AchPayments
        )
    }

    private fun setupHistoricalPagingAdapter() {
        // Tapping a row navigates to historical details with that row's id.
        historicalAchBatchPagingAdapter = HistoricalAchBatchPagingAdapter {
            findNavController().safeNavigate(
                AchDestinations.Ach.AchBatchList.toHistoricalAchBatchDetails,
                AchDestinations.Ach.HistoricalAchBatchDetails.Args(it.id)
            )
        }
        // Forwarded so the view model can fold the load states into state; handleHistoryList reads
        // them back from historicalTabLoadState.
        historicalAchBatchPagingAdapter.addLoadStateListener { loadState ->
            viewModel.onHistoricalLoadStateChanged(loadState)
        }

        // One lambda is shared by the header and the footer, so both retry the same adapter.
        val historicalRetryHandle = { historicalAchBatchPagingAdapter.retry() }

        // Wraps the paging adapter with load-state rows above and below the items; the
        // RecyclerView gets this wrapper, not the bare adapter.
        val adapterWithLoadState: ConcatAdapter =
            historicalAchBatchPagingAdapter.withLoadStateHeaderAndFooter(
                header = AchLoadStateAdapter(retry = historicalRetryHandle),
                footer = AchLoadStateAdapter(retry = historicalRetryHandle),
            )
        views.historyList.apply {
            adapter = adapterWithLoadState
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupActivePagingAdapter() {
        // Same wiring as the historical list, but it navigates to active batch details and reports
        // to onActiveLoadStateChanged.
        activeAchBatchPagingAdapter = ActiveAchBatchPagingAdapter {
            findNavController().safeNavigate(
                AchDestinations.Ach.AchBatchList.toActiveAchBatchDetails,
                AchDestinations.Ach.ActiveAchBatchDetails.Args(it.id)
            )
        }
        activeAchBatchPagingAdapter.addLoadStateListener { loadState ->
            viewModel.onActiveLoadStateChanged(loadState)
        }

        val activeRetryHandle = { activeAchBatchPagingAdapter.retry() }

        val adapterWithLoadState: ConcatAdapter =
            activeAchBatchPagingAdapter.withLoadStateHeaderAndFooter(
                header = AchLoadStateAdapter(retry = activeRetryHandle),
                footer = AchLoadStateAdapter(retry = activeRetryHandle),
            )
        views.activeList.apply {
            adapter = adapterWithLoadState
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The branch order sets priority: the permission flag beats everything, an error beats
     * loading, and empty is shown only once a refresh has finished with no items. For example,
     * with the flag on, refresh NotLoading and itemCount 0 the empty panel shows; with itemCount 5
     * the list shows.
     */
    private fun handleHistoryList(viewState: AchListState) {
        when {
            !viewState.viewHistoryListEnabled -> showEntitlementsDisabledState(views)
            isInitialErrorState(loadStates = viewState.historicalTabLoadState) -> showInitialErrorState(views)
            isInitialLoadingState(loadStates = viewState.historicalTabLoadState) -> showInitialLoadingState(views)
            isListEmpty(viewState.historicalTabLoadState to historicalAchBatchPagingAdapter) -> showEmptyState(views)
            else -> showHistoricalList(views)
        }
    }

    /**
     * Same priority as handleHistoryList, but it uses viewBatchListEnabled and the active tab's
     * load states.
     */
    private fun handleActiveList(viewState: AchListState) {
        when {
            !viewState.viewBatchListEnabled -> showEntitlementsDisabledState(views)
            isInitialErrorState(loadStates = viewState.activeTabLoadState) -> showInitialErrorState(views)
            isInitialLoadingState(loadStates = viewState.activeTabLoadState) -> showInitialLoadingState(views)
            isListEmpty(viewState.activeTabLoadState to activeAchBatchPagingAdapter) -> showEmptyState(views)
            else -> showActiveList(views)
        }
    }

    /**
     * Checks the combined refresh state, while the loading and error checks use source.refresh.
     * Null load states give false here, so the list panel is shown.
     */
    private fun isListEmpty(
        pair: Pair<CombinedLoadStates?, PagingDataAdapter<*, *>>,
    ): Boolean {
        return (pair.first?.refresh is LoadState.NotLoading && pair.second.itemCount == 0)
    }

    /**
     * Null load states give false, so before any load state arrives neither the loading nor the
     * error panel is chosen.
     */
    private fun isInitialLoadingState(loadStates: CombinedLoadStates?): Boolean {
        return loadStates?.source?.refresh is LoadState.Loading
    }

    private fun isInitialErrorState(loadStates: CombinedLoadStates?): Boolean {
        return loadStates?.source?.refresh is LoadState.Error
    }

    /**
     * Each show method makes one of the six panels visible and hides the other five. A new panel
     * view must be hidden in every one of them, or it will stay on screen.
     */
    private fun showInitialErrorState(binding: FragmentAchListBinding) {
        binding.error.isVisible = true
        binding.loading.isGone = true
        binding.empty.isGone = true
        binding.historyList.isGone = true
        binding.activeList.isGone = true
        binding.permissions.isGone = true
    }

    private fun showInitialLoadingState(binding: FragmentAchListBinding) {
        binding.loading.isVisible = true
        binding.empty.isGone = true
        binding.historyList.isGone = true
        binding.activeList.isGone = true
        binding.error.isGone = true
        binding.permissions.isGone = true
    }

    private fun showEmptyState(binding: FragmentAchListBinding) {
        binding.empty.isVisible = true
        binding.loading.isGone = true
        binding.historyList.isGone = true
        binding.activeList.isGone = true
        binding.error.isGone = true
        binding.permissions.isGone = true
    }

    /**
     * Hides the historical list, so switching tabs swaps which RecyclerView is visible.
     */
    private fun showActiveList(binding: FragmentAchListBinding) {
        binding.activeList.isVisible = true
        binding.historyList.isGone = true
        binding.empty.isGone = true
        binding.loading.isGone = true
        binding.error.isGone = true
        binding.permissions.isGone = true
    }

    private fun showHistoricalList(binding: FragmentAchListBinding) {
        binding.historyList.isVisible = true
        binding.activeList.isGone = true
        binding.empty.isGone = true
        binding.loading.isGone = true
        binding.error.isGone = true
        binding.permissions.isGone = true
    }

    /**
     * Shown when the state's permission flag for the selected tab is off, whatever the load state.
     */
    private fun showEntitlementsDisabledState(binding: FragmentAchListBinding) {
        binding.permissions.isVisible = true
        binding.historyList.isGone = true
        binding.activeList.isGone = true
        binding.empty.isGone = true
        binding.loading.isGone = true
        binding.error.isGone = true
    }
}
