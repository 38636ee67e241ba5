/*
 * Feeds Paging with the current user's active ACH batches, keyed by a one-based item offset. Each
 * load turns the request into an offset and count, fetches that slice on the io dispatcher, and
 * maps it into display models flagged as first or last of the whole list, returning keys that
 * steer the next loads.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import arrow.core.Either
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.active.toDisplayModel
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

internal class ActiveAchBatchListPagingSource(
    private val userLocalDataSource: UserLocalDataSource,
    private val dispatchers: DispatcherProvider,
    private val achNetworkService: AchNetworkService,
) : PagingSource<Int, ActiveAchBatchDisplayModel>() {

    class UnableToFetchActiveAchBatchesException :
        Exception("Unable to load active ACH batch")

    /**
     * Paging's anchorPosition is zero-based, so adding 1 turns it into an offset; anchor 0 gives
     * offset 1, which reloads from the first item.
     */
    override fun getRefreshKey(state: PagingState<Int, ActiveAchBatchDisplayModel>): Int? =
        state.anchorPosition?.let { it + STARTING_OFFSET }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, ActiveAchBatchDisplayModel> = withContext(dispatchers.io) {
        val (startOffset, count) = when (params) {
            is LoadParams.Refresh -> (params.key ?: STARTING_OFFSET) to params.loadSize
            is LoadParams.Append -> params.key to params.loadSize
            is LoadParams.Prepend -> {
                // Example: key 5 and loadSize 10 give offset -5, so the load shrinks to the 4 items
                // before the key, starting at offset 1.
                val offset = params.key - params.loadSize
                // Shrink the load when the offset falls before the first item
                val effectiveLoadSize = if (offset < STARTING_OFFSET) {
                    params.loadSize + offset - STARTING_OFFSET
                } else {
                    params.loadSize
                }
                offset.coerceAtLeast(STARTING_OFFSET) to effectiveLoadSize
            }
        }

        val userId = userLocalDataSource.requireCurrentUserId()
        when (val response = achNetworkService.getActiveAchBatches(userId, startOffset.toLong(), count.toLong())) {
            is Either.Left -> {
                // Any Left becomes this same error; the Left value itself is not passed on.
                PagingSource.LoadResult.Error(UnableToFetchActiveAchBatchesException())
            }
            is Either.Right -> {
                // A batch is first only at index 0 of a page that starts at offset 1, and last
                // only at the final index when the server reports no more results.
                val activeBatches = response.value.results.mapIndexed { index, batch ->
                    batch.toDisplayModel(
                        isFirstElement = index == 0 && startOffset == STARTING_OFFSET,
                        isLastElement = index == response.value.results.lastIndex &&
                            !response.value.hasMoreResults
                    )
                }
                PagingSource.LoadResult.Page(
                    data = activeBatches,
                    prevKey = startOffset.takeUnless { it <= STARTING_OFFSET },
                    nextKey = if (response.value.hasMoreResults) {
                        // Uses the requested count, not the number of items returned; offset 1
                        // with count 20 gives next key 21.
                        startOffset + count
                    } else {
                        null
                    },
                )
            }
        }
    }

    companion object {
        // Starting offset *IS NOT* zero based
        private const val STARTING_OFFSET = 1
    }
}
