/*
 * Backs an ACH batch list screen with Active and History tabs. Entitlements are observed on the IO
 * dispatcher and shared, and each paged list is built only while its entitlement flag is true. The
 * init block copies those flags into viewState and picks the opening tab. The UI reports Paging
 * load states and tab taps back through the three callbacks, each of which replaces one field of
 * the state with copy.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class AchListViewModel(
    private val activePagerFactory: ActiveAchBatchListPagerFactory,
    private val historicalPagerFactory: HistoricalAchBatchListPagerFactory,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Shows the Active tab until the first entitlements arrive.
     */
    val viewState: NonNullMutableLiveData<AchListState> =
        NonNullMutableLiveData(AchListState(AchListTab.Active, null, null, false, false))

    /**
     * stateIn lets every collector share one upstream subscription, which stops while nothing
     * collects. filterNotNull hides the null seed, so collectors only ever see real entitlements.
     */
    val entitlementsState: Flow<AchEntitlements> =
        observeAchEntitlementsUseCase.observe().flowOn(dispatchers.io)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
            .filterNotNull()

    /**
     * flatMapLatest builds a fresh pager for each enabled emission and cancels the previous one.
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector does not start loading
     * from scratch.
     */
    val pagedActiveAchBatch: Flow<PagingData<ActiveAchBatchDisplayModel>> =
        entitlementsState
            .filter { it.viewBatchListEnabled }
            .flatMapLatest { activePagerFactory.create().flow }
            .cachedIn(viewModelScope)

    /**
     * Follows the same rules as the active list, gated by the history flag.
     */
    val pagedHistoricalAchBatch: Flow<PagingData<HistoricalAchBatchDisplayModel>> =
        entitlementsState
            .filter { it.viewHistoryListEnabled }
            .flatMapLatest { historicalPagerFactory.create().flow }
            .cachedIn(viewModelScope)

    init {
        entitlementsState.observeWithViewModel(this, dispatchers) { entitlements ->
            viewState.applyUpdate {
                // History is chosen only when history is enabled and batches are not, and Active
                // is chosen in every other case, including both off. Each new entitlement emission
                // replaces the tab the user picked.
                copy(
                    viewBatchListEnabled = entitlements.viewBatchListEnabled,
                    viewHistoryListEnabled = entitlements.viewHistoryListEnabled,
                    selectedTab = if (entitlements.viewHistoryListEnabled && !entitlements.viewBatchListEnabled)
                        AchListTab.History
                    else
                        AchListTab.Active
                )
            }
        }
    }

    /**
     * Only the active tab's load state changes; the other fields are kept.
     */
    fun onActiveLoadStateChanged(loadState: CombinedLoadStates) {
        viewState.applyUpdate { copy(activeTabLoadState = loadState) }
    }

    fun onHistoricalLoadStateChanged(historicalLoadState: CombinedLoadStates) {
        viewState.applyUpdate { copy(historicalTabLoadState = historicalLoadState) }
    }

    fun onTabSelected(selectedTab: AchListTab) {
        viewState.applyUpdate { copy(selectedTab = selectedTab) }
    }
}
