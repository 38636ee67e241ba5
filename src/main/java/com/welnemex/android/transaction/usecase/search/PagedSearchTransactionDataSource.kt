package com.welnemex.android.transaction.usecase.search

import androidx.paging.PositionalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime

/**
 * Groups paged search results by pending status and by day, and additionally decorates the paged list with information
 * as to whether the item is the first, last or the middle of the group it is shown in.
 *
 * Requires a bit of datasource magic by loading an additional item on each side of the paged list so that we can know
 * how to organize items based on the group and group position information.
 */
class PagedSearchTransactionDataSource(
    private val filterOptions: TransactionFilterOptions,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val transactionDao: TransactionDao
) : PositionalDataSource<GroupedSearchTransaction>() {

    /**
     * Initial page. Positions before requestedStartPosition are never loaded here, so grouping
     * starts fresh from this position.
     */
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<GroupedSearchTransaction>
    ) {
        // Blocks the loading thread until the suspend search finishes, because the callback has to
        // receive the finished list.
        val initialList = runBlocking {
            searchTransactions(
                startPosition = params.requestedStartPosition,
                loadSize = params.requestedLoadSize
            )
        }
        // This overload gives no total count, so the paged list cannot use placeholders.
        callback.onResult(initialList, params.requestedStartPosition)
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<GroupedSearchTransaction>
    ) {
        val paginatedSearchResult = runBlocking {
            searchTransactions(
                startPosition = params.startPosition,
                loadSize = params.loadSize
            )
        }
        callback.onResult(paginatedSearchResult)
    }

    private suspend fun searchTransactions(startPosition: Int, loadSize: Int): List<GroupedSearchTransaction> {
        return if (startPosition > 0) {
            /* This is a load more. Get a larger size (n + 2) so we can be sure we can compile the pages
             * correctly.
             *
             * So, we need items from [(start - 1) to (start - 1) + n + 2)] to see whether the first item
             * continues the previous item's group or starts a new one.
             *
             * After we organize items into the groups, we need to lop off the first element since we just used it above
             * to determine what would be presented
             * */
            val overQueriedResult =
                queryTransactions(offset = startPosition - 1, limit = loadSize + 2)
            // Example: start 20 and loadSize 10 query rows 19 to 30. Row 19 tells whether row 20
            // continues a group and is dropped. Row 30 tells whether row 29 ends one and is cut by
            // take(10).
            organizeItemsIntoGroups(overQueriedResult).drop(1).take(loadSize)
        } else {
            /* This is the first request. Get a slightly larger size so we can have the next item included and
             * able to see if the last item ties in with it. Additionally, when organizing items into the groups,
             * we need to ensure that it is limited by the load size since we now have a larger size returned.
             *
             * So, we need items from [start to start + n + 1)] to see if the last item is last of its group,
             * and we keep only the first n items to keep display position indexes in sync.
             * */
            val overQueriedResult = queryTransactions(offset = startPosition, limit = loadSize + 1)
            // Example: start 0 and loadSize 20 query 21 rows and keep 20. The extra row only
            // decides whether row 19 is last in its group.
            organizeItemsIntoGroups(overQueriedResult).take(loadSize)
        }
    }

    /**
     * A query that throws IllegalStateException yields an empty page rather than crashing the
     * load.
     */
    private fun queryTransactions(offset: Int, limit: Int): List<Transaction> = try {
        transactionDao.searchForLimitedTransactions(
            searchString = filterOptions.query,
            merchantId = filterOptions.merchantId,
            accountIds = filterOptions.selectedAccounts,
            tags = filterOptions.selectedTags,
            offset = offset,
            limit = limit
        )
    } catch (e: IllegalStateException) {
        emptyList<Transaction>()
    }

    private suspend fun organizeItemsIntoGroups(items: List<Transaction>): List<GroupedSearchTransaction> {
        val accounts = accountLocalDataSource.getAccounts().associateBy { it.id }
        // Transactions whose account is not stored locally are left out, so a page can hold fewer
        // than loadSize items.
        val displayTransactions = items.mapNotNull {
            accounts[it.accountId]?.let { account -> DisplayTransaction(account, it) }
        }

        // Pending transactions form one group that comes before every day group, whatever their
        // dates.
        val (pendingTransaction, nonPendingTransactions) =
            displayTransactions.partition { TransactionUtil.isTransactionPending(it.transaction.pendingStatus) }

        val pendingGroup = organizeItemsWithinGroup(pendingTransaction)
        // Days use the default time zone. groupBy keeps the order in which each day first appears,
        // so days follow query order.
        val unpendingGroups = nonPendingTransactions
            .groupBy { DateTime(it.transaction.date).withTimeAtStartOfDay() }

        val unpendingPagedSearchTransactions =
            unpendingGroups
                .toList()
                .flatMap { (_, positionedTransactions) ->
                    organizeItemsWithinGroup(items = positionedTransactions)
                }

        return pendingGroup + unpendingPagedSearchTransactions
    }

    private fun organizeItemsWithinGroup(items: List<DisplayTransaction>): List<GroupedSearchTransaction> {
        // One item is ONLY_IN_GROUP. Two items become FIRST and LAST, and an empty list stays
        // empty.
        return if (items.size == 1) {
            listOf(
                GroupedSearchTransaction(
                    GroupedSearchTransaction.GroupPositionType.ONLY_IN_GROUP,
                    items.first()
                )
            )
        } else {
            val lastIndex = items.lastIndex
            items.mapIndexed { index, positionedTransaction ->
                val position = when {
                    // index is first element
                    index == 0 -> GroupedSearchTransaction.GroupPositionType.FIRST_IN_GROUP
                    // index is the last element of the group
                    index == lastIndex -> GroupedSearchTransaction.GroupPositionType.LAST_IN_GROUP
                    // element is within the group, but is neither the first nor last element
                    else -> GroupedSearchTransaction.GroupPositionType.MIDDLE_OF_GROUP
                }

                GroupedSearchTransaction(position, positionedTransaction)
            }
        }
    }
}
