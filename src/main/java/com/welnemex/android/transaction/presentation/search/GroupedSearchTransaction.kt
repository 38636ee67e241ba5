/*
 * Pairs a transaction with its position within a group of search results: sole, first, middle or
 * last.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.transaction.model.DisplayTransaction

data class GroupedSearchTransaction(
    val position: GroupPositionType,
    val displayTransaction: DisplayTransaction
) {
    enum class GroupPositionType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP
    }
}
