/*
 * Holds the ACH list screen state: the selected tab, each tab's nullable paging load states, and
 * flags for whether each list may be viewed.
 */
package com.welnemex.android.ach.presentation

import androidx.paging.CombinedLoadStates

data class AchListState(
    val selectedTab: AchListTab,
    val activeTabLoadState: CombinedLoadStates?,
    val historicalTabLoadState: CombinedLoadStates?,
    val viewBatchListEnabled: Boolean,
    val viewHistoryListEnabled: Boolean,
)
