/*
 * Supplies one account's transactions to the positional paging library as grouped entries. Both
 * load entry points go through loadInternal. It reads a window of rows from the DAO at an offset
 * and splits the rows into pending and posted. It then groups the posted rows by calendar day and
 * tags each entry as only, first, middle or last in its group. The window is widened by one row
 * where possible, so rows at a page edge get their position type from their neighbours. The result
 * is then trimmed back to the requested size.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PositionalDataSource
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.FIRST_IN_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.LAST_IN_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.ONLY_IN_GROUP
import org.joda.time.DateTime

/**
 * Loads transactions page by page and organizes them into groups by pending status and date.
 *
 * Each query for a page past the start also fetches the last entry of the previous page, so that
 * the first entry of the page is grouped correctly. That extra entry is dropped afterward so that
 * pages don't overlap.
 */
class PagedTransactionDataSource(
    private val accountId: AccountId,
    private val transactionDao: TransactionDao,
) : PositionalDataSource<GroupedTransaction>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<GroupedTransaction>) {
        val startPosition = params.requestedStartPosition
        // The page is reported at the requested start position itself, and no total item count is
        // passed to the callback.
        val loadedItems = loadInternal(startPosition, params.requestedLoadSize)
        callback.onResult(loadedItems, startPosition)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<GroupedTransaction>) {
        val loadedItems = loadInternal(params.startPosition, params.loadSize)
        callback.onResult(loadedItems)
    }

    private fun loadInternal(startPosition: Int, loadSize: Int): List<GroupedTransaction> {
        if(startPosition > 0) {
            // One row before and one row after the range are read. For example, start 20 and size
            // 10 read 12 rows at offsets 19 to 30, group them, drop the first grouped entry and
            // keep the next 10.
            return queryTransactions(startPosition - 1, loadSize + 2)
                .organizeItemsIntoGroups()
                .drop(1)
                .take(loadSize)
        } else {
            // At the start there is no earlier row, so only one trailing row is added. For
            // example, size 10 reads 11 rows and keeps the first 10 grouped entries.
            return queryTransactions(startPosition, loadSize + 1)
                .organizeItemsIntoGroups()
                .take(loadSize)
        }
    }

    private fun queryTransactions(offset: Int, limit: Int): List<Transaction> {
        return try {
            transactionDao.readLimitedTransactionsByAccount(accountId, offset, limit)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the DAO becomes an empty list, so that load reports an
            // empty page instead of throwing.
            emptyList()
        }
    }

    private fun List<Transaction>.organizeItemsIntoGroups(): List<GroupedTransaction> {
        // Rows with INSTITUTION_PENDING form a single group placed ahead of all posted groups.
        // partition keeps the input order on each side.
        return partition { it.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING }
            .let { (pending, posted) ->
                val organizedPending = pending.organizeItemsWithinGroup()

                // Posted rows are keyed by the start of their day in the default time zone.
                // groupBy keeps keys in first-seen order, so day groups follow the DAO's row
                // order.
                val organizedPosted = posted
                    .groupBy { DateTime(it.date).withTimeAtStartOfDay() }
                    .values.flatMap { group -> group.organizeItemsWithinGroup() }

                organizedPending + organizedPosted
            }

    }

    private fun List<Transaction>.organizeItemsWithinGroup(): List<GroupedTransaction> {
        // One row gives ONLY_IN_GROUP. Two rows give FIRST then LAST, and longer groups put MIDDLE
        // entries between those two. An empty list, such as having no pending rows, yields no
        // entries.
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
