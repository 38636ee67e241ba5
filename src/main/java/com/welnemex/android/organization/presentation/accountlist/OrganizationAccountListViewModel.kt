/*
 * Loads one user's accounts in an organization and shows a filtered subset through viewState. The
 * use-case result is kept whole in fullAccountList, and the current filter options are applied to
 * it once on arrival. Later query or access-level changes go into filterOptionsStateFlow, which is
 * debounced and filtered on the io dispatcher before being written back to viewState. Both paths
 * read the same fullAccountList and the accessibleAccounts of the last loaded result.
 */
package com.welnemex.android.organization.presentation.accountlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.organization.model.AccountAccessLevel
import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class OrganizationAccountListViewModel(
    private val userId: UserId,
    private val organizationId: OrganizationId,
    private val getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    val viewState: NonNullMutableLiveData<OrganizationAccountListViewState> =
        NonNullMutableLiveData(OrganizationAccountListViewState(null, false, null, true, false))

    /**
     * Holds all filter input; the UI callbacks write to it and loadAccounts reads its current
     * value.
     */
    val filterOptionsStateFlow = MutableStateFlow(OrganizationAccountFilterOptions("", emptySet()))

    /**
     * Holds the unfiltered result of the last successful load; both filter paths start from this
     * rather than from the displayed list, so widening a filter brings hidden accounts back.
     */
    private var fullAccountList = listOf<OrganizationAccount>()

    init {
        // Loading starts before observation, but the StateFlow's initial options still reach the
        // observer after the 300 ms debounce.
        loadAccounts()
        observeFilteredAccounts()
    }

    fun retryAccounts() {
        loadAccounts()
    }

    fun onQueryTextChanged(query: String) {
        // The selected access levels are kept, and only the query changes.
        filterOptionsStateFlow.update { it.copy(query = query) }
    }

    fun onApplyFilters(accessLevelFilters: Set<AccountAccessLevel>) {
        // The whole set is replaced, so an empty set means no access level was chosen.
        filterOptionsStateFlow.update { it.copy(filteredAccessLevels = accessLevelFilters) }
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun observeFilteredAccounts() {
        // Filtering runs only when the filter options change. Debounce applies only the last
        // options after 300 ms without changes, and mapLatest cancels a filter pass when newer
        // options arrive. A load or retry applies the current options to the new list itself.
        filterOptionsStateFlow
            .debounce(300L)
            .mapLatest { filterOptions ->
                val filteredList = fullAccountList.filter { organizationAccount ->
                    val accessibleAccounts =
                        viewState.value.accounts?.accessibleAccounts ?: emptySet()
                    // accessibleAccounts comes from the last loaded result in viewState, so before
                    // a load succeeds it is an empty set.
                    filterOptions.matchesAccount(
                        organizationAccount,
                        accessibleAccounts
                    )
                }
                val filterCount = filterOptions.filterCount()
                filteredList to filterCount
            }
            .flowOn(dispatcherProvider.io)
            .onEach { (filteredList, filterCount) ->
                viewState.update {
                    // it.accounts?.copy keeps accounts null while no load has succeeded, so a
                    // filter pass before the first result only changes displayedFilterCount.
                    it.copy(
                        displayedFilterCount = filterCount,
                        accounts = it.accounts?.copy(
                            organizationAccounts = filteredList
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun loadAccounts() {
        // Clearing failedToLoad here lets a retry leave the error state while the request runs.
        viewState.update { it.copy(isLoading = true, failedToLoad = false) }
        // The request key is the pair of organizationId and userId, and the callback receives an
        // Either of failure or accounts.
        getOrganizationUserAccountsUseCase.execute(organizationId to userId) { result ->
            when (result) {
                is Either.Left -> {
                    // On failure, fullAccountList and the displayed accounts keep their previous
                    // values.
                    viewState.update { it.copy(isLoading = false, failedToLoad = true) }
                }

                is Either.Right -> {
                    val organizationUserAccounts = result.value
                    // The list is stored before filtering, so a later debounced pass filters this
                    // result.
                    fullAccountList = organizationUserAccounts.organizationAccounts
                    // The current options are applied right away, without waiting for the
                    // debounce, and displayedFilterCount is left unchanged.
                    val filterOptions = filterOptionsStateFlow.value
                    val accessibleAccounts =
                        organizationUserAccounts.accessibleAccounts ?: emptySet()
                    viewState.update {
                        it.copy(
                            hasAccountsToFilter = fullAccountList.isNotEmpty(),
                            accounts = organizationUserAccounts.copy(
                                organizationAccounts = fullAccountList.filter { organizationAccount ->
                                    filterOptions.matchesAccount(
                                        organizationAccount,
                                        accessibleAccounts
                                    )
                                }
                            ),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }
}
