/*
 * Builds a Paging 3 pager over the current user's historical ACH batches. Each load is served by a
 * new HistoricalAchBatchListPagingSource, which gets the user data source, dispatchers and network
 * service. The null initial key makes the source start at offset 1.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider

class HistoricalAchBatchListPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val userLocalDataSource: UserLocalDataSource
) {
    fun create(): Pager<Int, HistoricalAchBatchDisplayModel> {
        // Setting the initial load to the page size makes the first request ask for 50 rows,
        // instead of Paging's default of three pages. With placeholders off, the list holds only
        // loaded items. The lambda builds a fresh source whenever Paging needs one, for example
        // after an invalidation, because a source is not reused.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                    HistoricalAchBatchListPagingSource(
                        userLocalDataSource,
                        dispatcherProvider,
                        achNetworkService
                    )
                },
            initialKey = null
        )
    }

    companion object {
        /**
         * Rows per request. Since offsets start at 1, the second page begins at offset 1 + 50 =
         * 51.
         */
        private const val PAGE_SIZE = 50
    }
}
