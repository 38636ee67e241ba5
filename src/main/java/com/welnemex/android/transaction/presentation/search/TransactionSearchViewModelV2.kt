/*
 * Keeps the transaction search screen's filter options and view state as LiveData, and turns user
 * actions into changes to both. Filter options flow to the query use case through a Flowable
 * bridge, and each resulting page of transactions is written into the view state. Account and tag
 * lists and the no-results info are merged in from two other observed sources. All filter writes
 * go through updateFilterOptions, which first clears the sync-failure flag. Loading more
 * transactions runs the sync off the main thread and merges the per-account results back into the
 * view state.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadType
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionSearchViewModelV2(
    startingQuery: String?,
    startingMerchantId: String?,
    startingAccountId: AccountId?,
    private val observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    private val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    internal val syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    private val getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * A null starting query becomes an empty string, and a starting account becomes the only
     * selected account. The account and tag lists stay empty until observeAccountsAndTagsUseCase
     * emits.
     */
    val filterOptions = MutableLiveData(
        TransactionFilterOptions(
            query = startingQuery.orEmpty(),
            merchantId = startingMerchantId,
            accounts = emptyList(),
            selectedAccounts = startingAccountId?.let { setOf(it) } ?: emptySet(),
            tags = emptyList(),
            selectedTags = emptySet(),
        ))

    /**
     * Every field starts empty or false, so the view shows nothing until the observers in init and
     * the load callbacks fill it in.
     */
    val viewState = NonNullMutableLiveData(
        TransactionSearchListViewStateV2(
            transactions = null,
            dataLoadState = null,
            accountTransactionsFullySynced = emptyMap(),
            showFailureToSyncMoreTransactions = false,
            showSyncingMoreTransactions = false,
            noSearchResultsInfo = null,
        ))

    init {
        // The Flowable comes from toFlowable, whose lifecycle owner is always resumed. Filter
        // changes keep reaching the query even when no screen observes filterOptions. Each
        // emission replaces only the transactions field.
        observeTransactionQueryUseCase.observe(filterOptions.toFlowable()) { transactions ->
            viewState.update { oldState -> oldState.copy(transactions = transactions) }
        }

        observeAccountsAndTagsUseCase.observe().observeWithViewModel(this, dispatchers) { options ->
            updateFilterOptions { oldOptions ->
                oldOptions.copy(accounts = options.accounts, tags = options.tags)
            }
            // The sync map is rebuilt from the current account list. Accounts still present keep
            // their flag, new accounts start at false and removed accounts drop out. For example,
            // old {A=true} with accounts [A, B] becomes {A=true, B=false}.
            viewState.update { oldState ->
                oldState.copy(
                    accountTransactionsFullySynced = options.accounts.associate { account ->
                        account.id to (oldState.accountTransactionsFullySynced[account.id] ?: false)
                    }
                )
            }
        }

        // This use case reads the filterOptions LiveData directly instead of the Flowable bridge
        // used for the query.
        getNoSearchResultsInfoUseCase.observe(filterOptions)
            .observeWithViewModel(this, dispatchers) { info ->
                viewState.update { oldState -> oldState.copy(noSearchResultsInfo = info) }
            }
    }

    fun onQueryTextChanged(query: String) {
        updateFilterOptions { oldOptions ->
            oldOptions.copy(query = query)
        }
    }

    fun onLoadStateChanged(loadType: LoadType, loadState: LoadState) {
        // Only the most recent load type and state pair is kept, so an APPEND state replaces an
        // earlier REFRESH state.
        viewState.update { oldState -> oldState.copy(dataLoadState = loadType to loadState) }
    }

    fun onSelectAllAccounts() {
        updateFilterOptions { oldOptions ->
            oldOptions.copy(
                selectedAccounts = if (oldOptions.selectedAccounts.size == oldOptions.accounts.size) {
                    emptySet()
                } else {
                    oldOptions.accounts.map { account -> account.id }.toSet()
                }
            )
        }
    }

    fun onSelectAllTags() {
        updateFilterOptions { oldOptions ->
            oldOptions.copy(
                selectedTags = if (oldOptions.selectedTags.size == oldOptions.tags.size) {
                    emptySet()
                } else {
                    oldOptions.tags.toSet()
                }
            )
        }
    }

    fun onTagSelected(tag: String) {
        updateFilterOptions { oldOptions ->
            oldOptions.copy(
                selectedTags = if (oldOptions.selectedTags.contains(tag)) {
                    oldOptions.selectedTags - tag
                } else {
                    oldOptions.selectedTags + tag
                }
            )
        }
    }

    fun onAccountSelected(account: AccountId) {
        updateFilterOptions { oldOptions ->
            oldOptions.copy(
                selectedAccounts = if (oldOptions.selectedAccounts.contains(account)) {
                    oldOptions.selectedAccounts - account
                } else {
                    oldOptions.selectedAccounts + account
                }
            )
        }
    }

    fun onLoadMoreTransactions() {
        // Only accounts that have not yet reached their end are synced. If none are left, return
        // before showSyncingMoreTransactions is set, so the view never shows a load that will not run.
        val accounts = viewState.value.accountTransactionsFullySynced
            .filterValues { hasReachedEnd -> !hasReachedEnd }.keys.toList()
        if (accounts.isEmpty()) return
        viewState.update { oldState ->
            oldState.copy(showSyncingMoreTransactions = true)
        }
        // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // sync itself runs on the io dispatcher, and the state update afterwards runs back in the
        // launching context.
        viewModelScope.launch {
            val accountResults = withContext(dispatchers.io) {
                syncMoreTransactionsUseCase.run(accounts)
            }
            // Merge the results into the existing map so accounts not in this batch keep their
            // flags. Any single failure sets showFailureToSyncMoreTransactions for the whole batch.
            viewState.update { oldState ->
                oldState.copy(
                    accountTransactionsFullySynced = oldState.accountTransactionsFullySynced +
                            accountResults.mapValues { (_, result) ->
                                result.hasReachedEndOfTransactions()
                            },
                    showFailureToSyncMoreTransactions = accountResults.values.any { result ->
                        result is SyncMoreTransactionsUseCase.AccountResult.Failure
                    },
                    showSyncingMoreTransactions = false
                )
            }
        }
    }

    /**
     * A failed account counts as not finished, so it stays in the list that the next
     * onLoadMoreTransactions syncs.
     */
    private fun SyncMoreTransactionsUseCase.AccountResult.hasReachedEndOfTransactions() =
        when (this) {
            is SyncMoreTransactionsUseCase.AccountResult.Success -> hasReachedEnd
            is SyncMoreTransactionsUseCase.AccountResult.Failure -> false
        }

    /**
     * Every filter change also clears showFailureToSyncMoreTransactions. The clear happens before the new options are
     * set.
     */
    private fun updateFilterOptions(
        update: (TransactionFilterOptions) -> TransactionFilterOptions
    ) {
        // Changing the filters clears any previous sync failure.
        viewState.update { oldState ->
            oldState.copy(showFailureToSyncMoreTransactions = false)
        }
        // If filterOptions holds null, the update lambda is skipped and the value stays null.
        filterOptions.value = filterOptions.value?.let(update)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the query use case is cleared here. The other two sources are tied to this
        // ViewModel through observeWithViewModel.
        observeTransactionQueryUseCase.clear()
    }
}

/**
 * This lifecycle owner is moved to RESUMED once and never to DESTROYED. Any publisher built on it
 * keeps its LiveData observer active, and the single instance is shared by every ViewModel in this
 * file.
 */
private val ALWAYS_ON = object : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        handleLifecycleEvent(Lifecycle.Event.ON_START)
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun getLifecycle(): Lifecycle = registry
}

/**
 * Each subscriber to the returned Flowable observes the LiveData through ALWAYS_ON, so values
 * reach it whatever the screen's lifecycle state is.
 */
private fun <T> LiveData<T>.toFlowable(): Flowable<T> =
    Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(ALWAYS_ON, this))
