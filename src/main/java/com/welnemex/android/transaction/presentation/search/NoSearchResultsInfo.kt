/*
 * Empty-search payload: either a total transaction count or the oldest transaction's date.
 */
package com.welnemex.android.transaction.presentation.search

sealed class NoSearchResultsInfo {
    data class Count(val totalTransactionCount: Int) : NoSearchResultsInfo()
    data class Date(val oldestTransactionDate: Long) : NoSearchResultsInfo()
}
