/*
 * Runs PagedSearchTransactionDataSource.loadInitial against a fake DAO and a fake account source,
 * recording the query arguments and the page handed to the callback. Rows are regrouped so that
 * both WELNEMEX_PENDING and INSTITUTION_PENDING rows form one group ahead of the dated rows. Rows
 * whose account is not among the stored accounts are dropped.
 */
package com.welnemex.android.transaction.usecase.search

import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.testAccount
import com.welnemex.android.transaction.model.TransactionPendingStatus.*
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction.GroupPositionType.*
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.transaction.testTransaction
import com.welnemex.testing.fake
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class PagedSearchTransactionDataSourceTest {

    private fun day(day: Int, hour: Int) = DateTime(2021, 6, day, hour, 0).millis

    @Test
    fun resultsPutBothPendingKindsFirstAndSkipAccountsNoLongerStored() {
        // Pending rows are mixed among the dated ones, and "gone" belongs to account "closed",
        // which getAccounts does not return.
        val found = listOf(
            testTransaction("d1", day(11, 10)), testTransaction("w1", day(11, 9), WELNEMEX_PENDING),
            testTransaction("gone", day(11, 8), accountId = "closed"), testTransaction("d2", day(11, 7)),
            testTransaction("i1", day(10, 9), INSTITUTION_PENDING), testTransaction("d3", day(9, 9)),
        )
        // Each query's arguments, recorded in parameter order.
        val queries = mutableListOf<List<Any?>>()
        val dao = object : TransactionDao by fake() {
            override fun searchForLimitedTransactions(
                searchString: String, merchantId: String?, accountIds: Set<AccountId>, tags: Set<String>, offset: Int, limit: Int,
            ) = found.drop(offset).take(limit).also { queries += listOf(searchString, merchantId, accountIds, tags, offset, limit) }
        }
        val accounts = object : AccountLocalDataSource by fake() {
            override suspend fun getAccounts() = listOf(testAccount("a"))
        }
        // The text "coffee", no merchant, account "a" and tag "food"; neither empty list appears
        // among the query arguments.
        val options = TransactionFilterOptions("coffee", null, emptyList(), setOf(AccountId("a")), emptyList(), setOf("food"))
        var page: List<GroupedSearchTransaction>? = null

        // The params mean start 0, requested size 4, page size 4 and no placeholders; only the
        // two-argument onResult keeps the page.
        PagedSearchTransactionDataSource(options, accounts, dao).loadInitial(LoadInitialParams(0, 4, 4, false),
            object : LoadInitialCallback<GroupedSearchTransaction>() {
                override fun onResult(data: List<GroupedSearchTransaction>, position: Int, totalCount: Int) = Unit
                override fun onResult(data: List<GroupedSearchTransaction>, position: Int) { page = data }
            })

        // One row past the page is read to place the page's last row in its group.
        assertEquals(listOf(listOf("coffee", null, setOf(AccountId("a")), setOf("food"), 0, 5)), queries)
        // Of the five rows read (d1, w1, gone, d2, i1), "gone" is dropped, which leaves four. w1
        // and i1 make the pending group and d1 and d2 the June 11 group, while d3 at offset 5 is
        // never read.
        assertEquals(listOf("w1" to FIRST_IN_GROUP, "i1" to LAST_IN_GROUP, "d1" to FIRST_IN_GROUP, "d2" to LAST_IN_GROUP),
            page?.map { it.displayTransaction.transaction.id.id to it.position })
    }
}
