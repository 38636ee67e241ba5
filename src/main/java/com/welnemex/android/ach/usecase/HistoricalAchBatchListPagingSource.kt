package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.ach.presentation.historical.toDisplayModel
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlin.math.max

class HistoricalAchBatchListPagingSource(
    private val userLocalDataSource: UserLocalDataSource,
    private val dispatchers: DispatcherProvider,
    private val achNetworkService: AchNetworkService
) : PagingSource<Int, HistoricalAchBatchDisplayModel>() {

    /**
     * Null, when there is no anchor yet, makes the refresh start at STARTING_OFFSET.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoricalAchBatchDisplayModel>): Int? {
        return state.anchorPosition?.plus(STARTING_OFFSET)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoricalAchBatchDisplayModel> =
        withContext(dispatchers.io) {

            // Determine the params for the request
            val (offset, loadSize) = when (params) {
                is LoadParams.Refresh -> {
                    (params.key ?: STARTING_OFFSET) to params.loadSize
                }

                // When scrolling down the list, the key is the offset following the last loaded item and the loadSize specifies how large
                // the row chunk should be.
                is LoadParams.Append -> params.key to params.loadSize

                // When scrolling up the list, the offset is the first loaded item's offset minus the load size, making sure we specify a
                // valid offset >= 1. The loadSize need to be modified appropriately (reduced) also.
                is LoadParams.Prepend -> {
                    // The key is this page's own offset, so stepping back by loadSize gives the
                    // window before it. For example, key 120 and size 50 give offset 70 and size
                    // 50.
                    val nextKey = params.key - params.loadSize
                    val offset = max(nextKey, STARTING_OFFSET)
                    val loadSize =
                        if (nextKey < STARTING_OFFSET) {
                            // Here nextKey is zero or negative, so adding it shrinks the size by
                            // how far the window ran below the start, ending just before the key.
                            // For example, key 30 and size 50 give nextKey -20, so offset 1 and
                            // size 29.
                            params.loadSize + nextKey - STARTING_OFFSET
                        } else {
                            params.loadSize
                        }
                    offset to loadSize
                }
            }

            // Make the API call
            val userId = userLocalDataSource.requireCurrentUserId()
            when (val result = achNetworkService.getHistoricalAchBatches(userId, offset.toLong(), loadSize.toLong())) {
                is Either.Left -> {
                    // The cause in the Left is dropped, so the UI only sees this fixed exception.
                    LoadResult.Error(UnableToFetchHistoryAchBatchesException())
                }
                is Either.Right -> {
                    val historicalAchBatches = result.value.results
                    val hasMoreResults = result.value.hasMoreResults
                    // Only the first row at offset 1 is marked first, and only the last row of the
                    // final page is marked last.
                    val displayModels = historicalAchBatches.mapIndexed { index, historicalAchBatch ->
                            historicalAchBatch.toDisplayModel(
                                isFirstElement = index == 0 && offset == 1,
                                isLastElement = index == historicalAchBatches.lastIndex && !hasMoreResults
                            )
                        }

                    // nextKey advances by the requested size, not the returned count. For example,
                    // offset 1 and size 50 give 51. Offset 1 has no previous page.
                    LoadResult.Page(
                        data = displayModels,
                        prevKey = if (offset > 1) offset else null,
                        nextKey = if (hasMoreResults) offset + loadSize else null
                    )
                }
            }
        }

    class UnableToFetchHistoryAchBatchesException :
        Exception("Unable to fetch historical ACH batches.")

    companion object {
        /**
         * Offsets are 1-based: the first batch is at offset 1, not 0.
         */
        private const val STARTING_OFFSET = 1
    }
}
