/*
 * Pages one account's transactions for the coroutine-based paging library, keyed by row offset,
 * with the same day-and-pending grouping used elsewhere in this package. On creation it starts a
 * watcher in the caller's scope on the DAO's content-change flow. The watcher skips the first
 * emission, samples every 300 ms and invalidates this source on the first change, after which the
 * paging library must create a fresh source. load runs on the IO dispatcher and maps refresh,
 * append and prepend requests to a start offset and size. It reads a widened window, groups and
 * trims it, and returns a page whose keys are offsets.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.FIRST_IN_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.LAST_IN_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.ONLY_IN_GROUP
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import kotlin.math.max

/**
 * The watcher runs in the passed viewModelScope, so it also stops when that scope is cancelled.
 */
class TransactionListPagingSource(
    private val accountId: AccountId,
    private val transactionDao: TransactionDao,
    viewModelScope: CoroutineScope,
    private val dispatchers: DispatcherProvider,
) : PagingSource<Int, GroupedTransaction>() {


    init {

        // invalidates this source once after the first content change following the initial emission
        val contentInvalidator = transactionDao.observeTransactionContentChanges()
            .drop(1)
            .sample(300)
            .take(1)
            .flowOn(dispatchers.io)
            .onEach { invalidate() }
            .launchIn(viewModelScope)

        // The watcher is cancelled whenever this source becomes invalid, including invalidation
        // from outside the watcher, so a dead source stops collecting changes.
        registerInvalidatedCallback { contentInvalidator.cancel() }

    }

    /**
     * The refresh key is used for the initial load of the next PagingSource after invalidation.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupedTransaction>): Int? = state.anchorPosition

    /**
     * The DAO read and the grouping both run on the IO dispatcher. Refresh starts at the given
     * key, or at 0 when there is no key, and append starts exactly at its key.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupedTransaction> = withContext(dispatchers.io) {
        val (startPosition, loadSize) = when(params) {
            is LoadParams.Refresh -> {
                (params.key ?: 0) to params.loadSize
            }
            is LoadParams.Append -> {
                params.key to params.loadSize
            }
            is LoadParams.Prepend -> {
                // Prepend loads the rows that end just before the key, clamped at 0.
                val start = max(params.key - params.loadSize, 0)
                // When the key is smaller than loadSize, the size shrinks to the key. For example,
                // key 5 and size 20 give start 0 and size 20 + (5 - 20) = 5, which covers offsets
                // 0 to 4. Key 40 and size 20 give start 20 and size 20.
                val loadSize = if (params.key - params.loadSize < 0) params.loadSize + (params.key - params.loadSize) else params.loadSize
                start to loadSize
            }
        }

        // One extra row on each side lets edge rows see their neighbours. For example, start 20
        // and size 10 read offsets 19 to 30 and keep 10 entries after dropping the first grouped
        // one.
        val toReturn = if(startPosition > 0) {
            transactionDao.readLimitedTransactionsByAccount(accountId, startPosition - 1, loadSize + 2)
                .organizeItemsIntoGroups()
                .drop(1)
                .take(loadSize)
        } else {
            // At offset 0 only a trailing extra row is read.
            transactionDao.readLimitedTransactionsByAccount(accountId, startPosition, loadSize + 1)
                .organizeItemsIntoGroups()
                .take(loadSize)
        }

        // prevKey is the page's own start, because prepend loads the rows before its key. It is
        // null at offset 0. nextKey is null once a page comes back shorter than loadSize. For
        // example, asking for 20 and getting 12 ends appending, while exactly 20 remaining rows
        // cost one further empty load.
        return@withContext LoadResult.Page(
            data = toReturn,
            prevKey = if (startPosition == 0) null else startPosition,
            nextKey = if (toReturn.size < loadSize) null else startPosition + loadSize,
        )
    }


    private fun List<Transaction>.organizeItemsIntoGroups(): List<GroupedTransaction> {
        // Pending rows become one group ahead of the posted rows.
        return partition { it.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING }
            .let { (pending, posted) ->
                val organizedPending = pending.organizeItemsWithinGroup()

                // Posted rows are grouped by start of day in the default time zone, in the DAO's
                // order.
                val organizedPosted = posted
                    .groupBy { DateTime(it.date).withTimeAtStartOfDay() }
                    .values.flatMap { group -> group.organizeItemsWithinGroup() }

                organizedPending + organizedPosted
            }
    }

    private fun List<Transaction>.organizeItemsWithinGroup(): List<GroupedTransaction> {
        // One row is ONLY_IN_GROUP, and otherwise the entries run FIRST, then MIDDLE, then LAST.
        // An empty group yields nothing.
        return when(size) {
            1 -> listOf(asOnlyInGroup(first()))
            else -> mapIndexed { index, transaction ->
                when(index) {
                    0 -> asFirstInGroup(transaction)
                    lastIndex -> asLastInGroup(transaction)
                    else -> asMiddleOfGroup(transaction)
                }
            }
        }
    }

    private fun asOnlyInGroup(transaction: Transaction) = GroupedTransaction(ONLY_IN_GROUP, transaction)

    private fun asFirstInGroup(transaction: Transaction) = GroupedTransaction(FIRST_IN_GROUP, transaction)

    private fun asMiddleOfGroup(transaction: Transaction) = GroupedTransaction(MIDDLE_OF_GROUP, transaction)

    private fun asLastInGroup(transaction: Transaction) = GroupedTransaction(LAST_IN_GROUP, transaction)

}
