/*
 * Snapshot of the paged transaction list screen; dataLoadState pairs the paging load type with its
 * latest state, and stays null until one is reported.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.paging.LoadState
import androidx.paging.LoadType
import com.welnemex.android.transaction.usecase.list.NetworkState

data class TransactionListViewStateV2(
    val header: TransactionListHeaderViewStateV2?,
    val content: TransactionListContentViewStateV2?,
    val dataLoadState: Pair<LoadType, LoadState>?,
    val networkState: NetworkState
)
