/*
 * Loads an organization's users once on creation, and again on retry, and shows a filtered view of
 * them on screen. The full list is kept in fullUserList, while loading, error and the filtered
 * users are published through viewState. The filter options live in a state flow that the query
 * and filter setters replace. After a 300 ms pause the full list is filtered again on the io
 * dispatcher and written to viewState.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class OrganizationUsersViewModel(
    private val organizationId: OrganizationId,
    private val getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts in the loading state with no users and no filter count, so the screen shows progress
     * until the first load returns.
     */
    val viewState: NonNullMutableLiveData<OrganizationUserListViewState> =
        NonNullMutableLiveData(
            OrganizationUserListViewState(
                displayedFilterCount = null,
                hasUsersToFilter = false,
                filteredUsers = emptyList(),
                showingError = false,
                showingLoading = true
            )
        )

    /**
     * An empty query and empty sets are the starting options. Each new, unequal value restarts the
     * debounced filtering in both pipelines.
     */
    val filterOptionsStateFlow: MutableStateFlow<OrganizationUserFilterOptions> =
        MutableStateFlow(
            OrganizationUserFilterOptions(
                query = "",
                filteredAdminLevels = emptySet(),
                filteredUserStatuses = emptySet()
            )
        )

    /**
     * Unfiltered result of the last successful load, kept so that filter changes can be applied
     * without fetching again.
     */
    private var fullUserList: List<OrganizationUser> = emptyList()

    init {
        loadUsers()

        observeFilteredUsers()
    }

    fun onRetry(){
        loadUsers()
    }

    /**
     * Reads the already filtered list in viewState and then checks the user against the latest
     * options. distinctUntilChanged drops repeats, so a collector only sees the user appear,
     * change or become null.
     */
    fun observeFilteredUser(userId: UserId): Flow<OrganizationUser?> {
        return filterOptionsStateFlow
            .debounce(300)
            .mapLatest {
                viewState.value.filteredUsers.find {
                    it.id == userId
                }?.takeIf { user ->
                    // Emit null when the user no longer matches the current filter options.
                    it.matchesUser(user = user)
                }
            }
            .distinctUntilChanged()
    }

    /**
     * mapLatest cancels an unfinished filter pass when newer options arrive, so only the newest
     * options reach viewState. The filtering runs on the io dispatcher, while onEach runs in
     * viewModelScope.
     */
    private fun observeFilteredUsers() {
        filterOptionsStateFlow
            .debounce(300)
            .mapLatest { filterOptions ->
                val filteredUserList = fullUserList.filter { user ->
                    filterOptions.matchesUser(user)
                }

                // Pairs the list with the count so that both land in a single viewState update.
                filteredUserList to filterOptions.filterCount()
            }
            .flowOn(dispatcherProvider.io)
            .onEach { (filteredUserList, filterCount) ->
                viewState.update {
                    it.copy(
                        filteredUsers = filteredUserList,
                        displayedFilterCount = filterCount
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onQueryTextChanged(query: String) {
        // The copy keeps the admin-level and status filters, so only the query changes.
        filterOptionsStateFlow.update {
            it.copy(
                query = query
            )
        }
    }

    fun onApplyFilters(
        adminLevelFilters: Set<AdminLevel>,
        userStatusFilters: Set<OrganizationUserStatus>
    ) {
        filterOptionsStateFlow.update {
            it.copy(
                filteredAdminLevels = adminLevelFilters,
                filteredUserStatuses = userStatusFilters
            )
        }
    }

    /**
     * Clears any earlier error and shows loading before each request, so a retry after a failure
     * returns to the loading state.
     */
    private fun loadUsers() {
        viewState.update {
            it.copy(
                showingError = false,
                showingLoading = true
            )
        }

        // On success the new list is filtered at once with the current options, because the
        // pipeline only runs again when the options change. On failure fullUserList keeps its
        // previous value.
        getOrganizationUsersUseCase.execute(organizationId) { result ->
            result.fold(
                ifRight = { userList ->
                    fullUserList = userList
                    viewState.update {
                        // hasUsersToFilter follows the full list, so an empty filter result still counts
                        // as having users.
                        it.copy(
                            hasUsersToFilter = fullUserList.isNotEmpty(),
                            filteredUsers = fullUserList.filter { user ->
                                filterOptionsStateFlow.value.matchesUser(user)
                            },
                            showingLoading = false
                        )
                    }
                },
                ifLeft = {
                    viewState.update {
                        it.copy(
                            showingError = true,
                            showingLoading = false
                        )
                    }
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the use case's work when this view model is destroyed.
        getOrganizationUsersUseCase.clear()
    }
}

/**
 * A state flow emits only when the new value differs from the old one, so setting the same query
 * again triggers no new filtering.
 */
private fun <T> MutableStateFlow<T>.update(update: (T) -> T) {
    value = update(value)
}
