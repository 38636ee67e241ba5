/*
 * Runs a transaction search screen. Filter choices live in one LiveData of
 * TransactionFilterOptions, and a second LiveData holds the result list and the load-more button
 * state. At construction the filter LiveData is turned into a Flowable and passed to the query use
 * case, whose results are copied into the view state. The account and tag lists from another use
 * case are merged back into the filters. The on* methods only rewrite the filters, so each edit
 * reaches the query through that same LiveData.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.usecase.BackFillTransactionsInput
import com.welnemex.android.transaction.usecase.BackfillTransactionsResult
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import io.reactivex.Flowable

class TransactionSearchViewModel(
    startingQuery: String?,
    startingMerchantId: String?,
    startingAccountId: AccountId?,
    private val observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    private val observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    private val backfillTransactionsUseCase: BackfillTransactionsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts with the given query or an empty string, the optional merchant, and the starting
     * account as the only selected account. The account and tag lists stay empty until the tags
     * observer fills them.
     */
    val filterOptions = MutableLiveData(
        TransactionFilterOptions(
            startingQuery ?: "",
            startingMerchantId,
            listOf(),
            if (startingAccountId != null) setOf(startingAccountId) else setOf(),
            listOf(),
            setOf()
        )
    )
    /**
     * The transaction list is null until the first query result arrives, which lets a null value
     * stand for "not loaded yet".
     */
    val viewState = NonNullMutableLiveData(
        TransactionSearchListViewState(
            null,
            TransactionListLoadMoreButtonState.SHOWING
        )
    )

    init {
        // Each value set on filterOptions reaches the query use case through this Flowable, so the
        // filter handlers below never trigger a search themselves.
        observeTransactionQueryUseCase.observe(filterOptions.toFlowable()) { transactions ->
            viewState.update {
                it.copy(transactions = transactions)
            }
        }

        observeAccountsAndTagsUseCase
            .observe()
            .observeWithViewModel(viewModel = this, dispatchers = dispatchers) { tags ->
                filterOptions.update {
                    it.copy(
                        accounts = tags.accounts,
                        tags = tags.tags
                    )
                }
            }
    }

    fun backfillTransactions() {
        // PROGRESS is set before execute, so the button shows work for as long as the backfill
        // runs.
        viewState.update {
            it.copy(loadMoreButtonState = TransactionListLoadMoreButtonState.PROGRESS)
        }
        backfillTransactionsUseCase.execute(BackFillTransactionsInput.AllAccounts) { result ->
            viewState.update {
                it.copy(
                    loadMoreButtonState = when (result) {
                        BackfillTransactionsResult.SUCCESS -> TransactionListLoadMoreButtonState.HIDDEN
                        BackfillTransactionsResult.FAILURE -> TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR
                    }
                )
            }
        }
    }

    fun onQueryTextChanged(query: String) {
        filterOptions.update { it.copy(query = query) }
    }

    /**
     * Compares counts, not members. With 3 accounts and 2 selected, all 3 ids are selected; with 3
     * of 3 selected, the selection becomes empty.
     */
    fun onSelectAllAccounts() {
        filterOptions.update { options ->
            options.copy(
                selectedAccounts = if (options.selectedAccounts.size == options.accounts.size)
                    setOf()
                else
                    options.accounts.map { it.id }.toSet()
            )
        }
    }

    fun onSelectAllTags() {
        filterOptions.update { options ->
            options.copy(
                selectedTags = if (options.selectedTags.size == options.tags.size)
                    setOf()
                else
                    options.tags.toSet()
            )
        }
    }

    /**
     * Toggles membership: a present tag is removed and an absent one is added.
     */
    fun onTagSelected(tag: String) {
        filterOptions.update { options ->
            options.copy(
                selectedTags = if (options.selectedTags.contains(tag))
                    options.selectedTags - tag
                else
                    options.selectedTags + setOf(tag)
            )
        }
    }

    fun onAccountSelected(account: AccountId) {
        filterOptions.update { options ->
            options.copy(
                selectedAccounts = if (options.selectedAccounts.contains(account))
                    options.selectedAccounts - account
                else
                    options.selectedAccounts + setOf(account)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        observeTransactionQueryUseCase.clear()
        backfillTransactionsUseCase.clear()
    }
}

/**
 * Pushed straight to RESUMED and never moved back, so a LiveData observed through this owner stays
 * active for as long as its subscriber listens, regardless of any screen lifecycle.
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
 * When the current value is null, update is skipped and null is written back. Setting value uses
 * LiveData's setValue, which must be called on the main thread.
 */
private fun <T> MutableLiveData<T>.update(update: (T) -> T) {
    val curVal = value
    value = if (curVal == null) null else update(curVal)
}

/**
 * The publisher observes through ALWAYS_ON, so emissions do not pause while the UI is stopped.
 */
private fun <T> LiveData<T>.toFlowable(): Flowable<T> =
    Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(ALWAYS_ON, this))
