/*
 * Builds a Paging Pager that loads active ACH batch display models through
 * ActiveAchBatchListPagingSource in pages of 50.
 */
package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider

@SuppressWarnings("magicnumber")
class ActiveAchBatchListPagerFactory(
    private val achNetworkService: AchNetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val userLocalDataSource: UserLocalDataSource
) {
    companion object {
        private const val PAGE_SIZE = 50
    }

    fun create(): Pager<Int, ActiveAchBatchDisplayModel> {
        // Setting initialLoadSize to PAGE_SIZE makes the first load 50 items rather than the
        // library default of three pages. Turning placeholders off means unloaded rows are not
        // counted in the list.
        val pagerConfig =
            PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            )

        // The lambda builds a fresh paging source each time Paging invalidates the old one,
        // because a source cannot be reused.
        return Pager(pagerConfig) {
                ActiveAchBatchListPagingSource(
                    userLocalDataSource,
                    dispatcherProvider,
                    achNetworkService
                )
            }
    }
}
