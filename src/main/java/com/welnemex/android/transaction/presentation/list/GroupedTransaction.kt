/*
 * Pairs a transaction with its place in a date group, so the list adapter can choose a row layout.
 */
package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.transaction.model.Transaction

data class GroupedTransaction(
    val position: GroupPositionType,
    val transaction: Transaction
) {
    enum class GroupPositionType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP,
    }
}
