/*
 * Holds the deposit history screen state and drives its navigation. The constructor starts a load
 * through the use case, and the result is kept twice: as raw deposits and as display-mapped list
 * rows. A tap on a deposit or one of its items looks up the raw deposit, writes the matching
 * details into the state and then navigates. Item details are written into the already selected
 * deposit, so onClickDeposit must run before onClickDepositItem for item details to be stored.
 * Each reload clears the cache and the selection.
 */
package com.welnemex.android.ensenta.history.common.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.DepositItemDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.toDisplay as toDetailsDisplay
import com.welnemex.android.ensenta.history.details.presentation.toDisplayDepositItemDetails
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState
import com.welnemex.android.ensenta.history.list.presentation.toDisplay as toListDisplay
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.execute

class DepositHistoryViewModel(
    private val getDepositHistoryUseCase: SingleUseCase<Unit, GetDepositHistoryResult>,
    private val ensentaTimeProvider: EnsentaTimeProvider
) : ViewModel() {
    /**
     * Returns the same instance as _viewState, so observers see every update made in this class.
     */
    val viewState: NonNullMutableLiveData<DepositHistoryViewState>
        get() = _viewState
    /**
     * Starts in Loading with nothing selected, so the first observer sees a loading state before
     * the use case answers.
     */
    private val _viewState = NonNullMutableLiveData(
        DepositHistoryViewState(
            listViewState = DepositHistoryListViewState.Loading,
            selectedDeposit = null
        )
    )
    /**
     * Raw deposits from the last successful load. The click handlers search here by id because the
     * list state holds only display-mapped rows.
     */
    private var cachedDeposits: List<Deposit> = emptyList()
    val router = NavigationLiveEvent()

    init {
        // Loading begins on construction, so no caller has to trigger the first fetch.
        loadDepositHistory()
    }

    /**
     * Resets the state to Loading and empties the cache before executing, so a tap during the
     * request finds no deposit and returns early. The callback then sets HistoryList or Error and
     * clears the selection again.
     */
    fun loadDepositHistory() {
        _viewState.update {
            it.copy(
                listViewState = DepositHistoryListViewState.Loading,
                selectedDeposit = null
            )
        }
        cachedDeposits = emptyList()
        getDepositHistoryUseCase.execute { result ->
            when (result) {
                is GetDepositHistoryResult.Success -> {
                    // Cached alongside the mapped rows so later taps can recover the full Deposit
                    // by its id.
                    cachedDeposits = result.deposits
                    _viewState.update {
                        it.copy(
                            listViewState = DepositHistoryListViewState.HistoryList(
                                result.deposits.map {
                                    // The time zone is read inside the map, once per deposit at
                                    // load time, so the rows keep the zone that was current when
                                    // they were mapped.
                                    it.toListDisplay(ensentaTimeProvider.currentTimeZone())
                                }
                            ),
                            selectedDeposit = null
                        )
                    }
                }
                is GetDepositHistoryResult.Failure ->
                    _viewState.update {
                        it.copy(
                            listViewState = DepositHistoryListViewState.Error,
                            selectedDeposit = null
                        )
                    }
            }
        }
    }

    fun onClickMakeADepositButton() {
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toEnsentaDeposit,
            EnsentaDestinations.EnsentaDepositFlow.Args
        )
    }

    fun onClickDeposit(depositId: DepositId) {
        val listState = _viewState.value.listViewState
        // Taps are ignored unless a list has loaded; in Loading or Error the cache is empty
        // anyway.
        if (listState !is DepositHistoryListViewState.HistoryList) return
        // An id missing from the cache does nothing, rather than navigating to empty details.
        val deposit = cachedDeposits.find { it.id == depositId } ?: return
        // The item details are set to null here, which clears any item chosen under a previously
        // selected deposit.
        _viewState.update {
            it.copy(
                selectedDeposit = DepositDetailsViewState(
                    deposit.toDetailsDisplay(ensentaTimeProvider.currentTimeZone()),
                    null
                )
            )
        }
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toDepositDetails,
            EnsentaDestinations.EnsentaHistoryFlow.DepositDetails.Args
        )
    }

    fun onClickDepositItem(depositItemId: DepositItemId) {
        val listState = _viewState.value.listViewState
        if (listState !is DepositHistoryListViewState.HistoryList) return
        // The item id carries its deposit id, which finds the parent deposit in the cache.
        val deposit = cachedDeposits.find { it.id == depositItemId.depositId } ?: return
        // indexOfFirst gives -1 when no item matches, and getOrNull(-1) returns null, so an
        // unknown item exits on the next line.
        val index = deposit.depositItems.indexOfFirst { it.id == depositItemId }
        val depositItem = deposit.depositItems.getOrNull(index) ?: return

        // If no deposit is selected, selectedDeposit stays null and no item details are stored,
        // but the navigation below still runs.
        _viewState.update { state ->
            state.copy(
                selectedDeposit = state.selectedDeposit?.copy(
                    selectedDepositItem = DepositItemDetailsViewState(
                        depositItem.toDisplayDepositItemDetails(
                            index + 1,
                            deposit.depositItems.size
                        )
                    )
                )
            )
        }
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toDepositItemBottomSheet,
            EnsentaDestinations.EnsentaHistoryFlow.DepositItemBottomSheet.Args
        )
    }

    fun onClickTryAgain() {
        loadDepositHistory()
    }

    override fun onCleared() {
        // Hands cleanup to the use case's clear when the ViewModel is destroyed.
        getDepositHistoryUseCase.clear()
    }
}
