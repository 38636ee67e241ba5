/*
 * Drives ActiveAchBatchListPagingSource against a network service that replays queued responses
 * and records each request's offset and limit. Tests can then check both the Paging keys and
 * display rows the source returns and the requests it made to get them. Each getActiveAchBatches
 * call takes the next entry from pages, and a null entry becomes AchNetworkService.Error.
 * Responses must be queued before each load, since removeFirst throws on an empty queue.
 */
package com.welnemex.android.ach.usecase

import android.app.Application
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import arrow.core.left
import arrow.core.right
import com.welnemex.android.ach.NetworkActiveAchBatch
import com.welnemex.android.ach.NetworkActiveAchBatchResponse
import com.welnemex.android.ach.R
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.toDomain
import com.welnemex.android.common.ui.widget.CardBackground.Section
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveAchBatchListPagingSourceTest {

    /**
     * Each request as (offset, limit), in call order.
     */
    private val requests = mutableListOf<Pair<Long, Long>>()
    /**
     * Responses consumed front first. A null entry stands for a failed request.
     */
    private val pages = ArrayDeque<NetworkActiveAchBatchResponse?>()
    private val source = ActiveAchBatchListPagingSource(
        object : UserLocalDataSource {
            // Only requireCurrentUserId is answered, so a call to getUser would fail the test.
            override suspend fun getUser() = throw UnsupportedOperationException()
            override suspend fun requireCurrentUserId() = UserId("u1")
        },
        object : DispatcherProvider {
            // Unconfined runs the source's work directly in runBlocking's thread.
            override val io = Dispatchers.Unconfined
            override val ui = Dispatchers.Unconfined
        },
        object : AchNetworkService {
            override suspend fun getAchEntitlements(userId: UserId) = throw UnsupportedOperationException()
            override suspend fun getHistoricalAchBatches(userId: UserId, offset: Long, limit: Long) = throw UnsupportedOperationException()
            override suspend fun getActiveAchBatches(userId: UserId, offset: Long, limit: Long) =
                (pages.removeFirst()?.toDomain()?.right() ?: AchNetworkService.Error.left()).also { requests += offset to limit }
        },
    )

    /**
     * Defaults give debits 5.00 and credits 10.00, so the amount shown is $10.00 unless
     * overridden.
     */
    private fun batch(status: String, debits: String = "5.00", credits: String = "10.00") =
        NetworkActiveAchBatch("id", debits, credits, "Payroll", "PPD", "PAY", "Acme", "c1", "Offset", status)

    /**
     * Loads synchronously, since PagingSource.load suspends.
     */
    private fun load(params: LoadParams<Int>) = runBlocking { source.load(params) }

    /**
     * Flattens the keys and each row's status, amount, section and chip background into one list
     * for a single comparison. An Error result fails the cast.
     */
    private fun LoadResult<Int, ActiveAchBatchDisplayModel>.shown() = (this as LoadResult.Page).let { page ->
        listOf(page.prevKey, page.nextKey) + page.data.map { listOf(it.status, it.amount, it.elevatedSection, it.statusChipBackground) }
    }

    @Test
    fun batchesArePagedByOneBasedOffsetAndShowTheirApprovalState() {
        // Three responses for three loads: a page of two with more behind it, a final page of one,
        // and a failure.
        pages += NetworkActiveAchBatchResponse(listOf(batch("PendingApproval"), batch("Ready", "70.00", "0")), true, 3)
        pages += NetworkActiveAchBatchResponse(listOf(batch("OnHold")), false, 3)
        pages += null
        // The amount shown is the larger side of the batch; only batches awaiting approval or ready get a chip.
        assertEquals(listOf(null, 3,
            listOf(R.string.pending_approval, "$10.00", Section.TOP, R.drawable.chip_background_body_text_alert_color),
            listOf(R.string.ready, "$70.00", Section.MIDDLE, R.drawable.chip_background_body_text_completed_color)),
            load(LoadParams.Refresh(null, 2, false)).shown())
        // Appending at 3 gives prevKey 3 and nextKey null, as the response says there is no more.
        // The lone row is the BOTTOM section, and OnHold shows unknown_comma with no chip.
        assertEquals(listOf(3, null, listOf(R.string.unknown_comma, "$10.00", Section.BOTTOM, null)),
            load(LoadParams.Append(3, 2, false)).shown())
        // Going back from offset 3 asks for the 2 batches before it, not the one at 3 again.
        assertTrue(load(LoadParams.Prepend(3, 5, false)) is LoadResult.Error)
        // The refresh, the append and the prepend, in that order.
        assertEquals(listOf(1L to 2L, 3L to 2L, 1L to 2L), requests)
    }

    @Test
    fun refreshingAtTheTopOfTheListReloadsFromTheFirstBatch() {
        // Two identical responses, one for the first load and one for the reload from the refresh
        // key.
        pages += NetworkActiveAchBatchResponse(listOf(batch("PendingApproval"), batch("Ready")), true, 3)
        pages += NetworkActiveAchBatchResponse(listOf(batch("PendingApproval"), batch("Ready")), true, 3)
        val top = load(LoadParams.Refresh(null, 2, false)) as LoadResult.Page
        // Pull-to-refresh with the first row on screen: the anchor is list position 0.
        val key = source.getRefreshKey(PagingState(listOf(top), 0, PagingConfig(2), 0))
        // The key from position 0 reloads from the first batch, so the first row is again the TOP
        // section.
        assertEquals(Section.TOP, (load(LoadParams.Refresh(key, 2, false)) as LoadResult.Page).data.first().elevatedSection)
        // Both loads asked for offset 1 and limit 2.
        assertEquals(listOf(1L to 2L, 1L to 2L), requests)
    }
}
