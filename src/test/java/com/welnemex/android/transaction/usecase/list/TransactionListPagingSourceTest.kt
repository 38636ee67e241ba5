/*
 * Pages through TransactionListPagingSource over a fake TransactionDao that slices a fixed,
 * newest-first list by offset and limit. The test checks each row's group position and each page's
 * keys. Keys are offsets: a refresh with a null key starts at 0, and each append passes the
 * previous page's nextKey. The source looks at rows just outside a page, so the position of a row
 * at a page edge depends on its neighbours.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.TransactionPendingStatus.INSTITUTION_PENDING
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.presentation.list.GroupedTransaction.GroupPositionType.*
import com.welnemex.android.transaction.testTransaction
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.testing.fake
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.emptyFlow
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionListPagingSourceTest {

    /**
     * Local time in June 2021 as millis; only the day decides grouping here.
     */
    private fun day(day: Int, hour: Int) = DateTime(2021, 6, day, hour, 0).millis

    // Newest first, as the account's transactions are read.
    private val stored = listOf(
        testTransaction("p1", day(12, 9), INSTITUTION_PENDING),
        testTransaction("t1", day(11, 10)), testTransaction("t2", day(11, 9)), testTransaction("t3", day(11, 8)),
        testTransaction("t4", day(10, 9)), testTransaction("t5", day(9, 10)), testTransaction("t6", day(9, 9)),
    )

    /**
     * Only the two members the source uses here are overridden, and the empty change flow never
     * signals an invalidation.
     */
    private val dao = object : TransactionDao by fake() {
        override fun observeTransactionContentChanges() = emptyFlow<Unit>()
        // An offset past the end gives an empty list.
        override fun readLimitedTransactionsByAccount(accountId: AccountId, offset: Int, limit: Int) = stored.drop(offset).take(limit)
    }

    /**
     * A fresh Job-backed scope and Unconfined dispatchers, so the load runs within runBlocking.
     */
    private val source = TransactionListPagingSource(AccountId("a"), dao, CoroutineScope(Job()), object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
        override val ui = Dispatchers.Unconfined
    })

    /**
     * Casts the result to Page, which would throw on an Error result, then reduces it to (id,
     * position) pairs plus prevKey and nextKey.
     */
    private fun load(params: LoadParams<Int>) = runBlocking { source.load(params) as LoadResult.Page<Int, GroupedTransaction> }
        .let { page -> Triple(page.data.map { it.transaction.id.id to it.position }, page.prevKey, page.nextKey) }

    @Test
    fun pagesGroupPendingThenEachDayAndLookAcrossTheirEdges() {
        // t2 is not last of its day: the row read past the page shows that t3 follows it.
        assertEquals(Triple(listOf("p1" to ONLY_IN_GROUP, "t1" to FIRST_IN_GROUP, "t2" to MIDDLE_OF_GROUP), null, 3),
            load(LoadParams.Refresh(null, 3, false)))
        // The row read before the page shows that t3 ends t2's day.
        assertEquals(Triple(listOf("t3" to LAST_IN_GROUP, "t4" to ONLY_IN_GROUP, "t5" to FIRST_IN_GROUP), 3, 6),
            load(LoadParams.Append(3, 3, false)))
        // A short page is the last.
        assertEquals(Triple(listOf("t6" to LAST_IN_GROUP), 6, null), load(LoadParams.Append(6, 3, false)))
    }
}
