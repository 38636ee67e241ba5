package com.welnemex.android.transaction.usecase.list

import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import org.joda.time.DateTime

/**
 * Institution-pending transactions come first as one group, followed by the cleared ones grouped
 * per calendar day. Groups keep input order and nothing is sorted here.
 */
fun List<Transaction>.organizeItemsIntoGroups(): List<GroupedTransaction> {
    val inProgressItems = mutableListOf<Transaction>()
    val clearedItems = mutableListOf<Transaction>()

    forEach {
        if (it.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING) {
            inProgressItems.add(it)
        } else {
            clearedItems.add(it)
        }
    }

    val (inProgressTransactions, clearedTransactions) = inProgressItems to clearedItems

    val newTransactionList = inProgressTransactions.organizeItemsWithinGroup().toMutableList()

    // mutableMapOf keeps insertion order, so day groups appear in the order their first
    // transaction was seen.
    val groupedClearedTransactions = mutableMapOf<DateTime, MutableList<Transaction>>()

    clearedTransactions.forEach {
        // Joda's default time zone sets the day boundary, so 09:00 and 21:00 on one date share a
        // key.
        val date = DateTime(it.date).withTimeAtStartOfDay()

        groupedClearedTransactions.getOrPut(date) { mutableListOf() }.add(it)
    }

    val organizedClearedTransactions = mutableListOf<GroupedTransaction>()

    groupedClearedTransactions.forEach {
        organizedClearedTransactions.addAll(
            it.value.organizeItemsWithinGroup()
        )
    }

    newTransactionList.addAll(organizedClearedTransactions)

    return newTransactionList
}

private fun List<Transaction>.organizeItemsWithinGroup(): List<GroupedTransaction> {
    // A lone item gets ONLY_IN_GROUP, because index 0 would otherwise never be marked last. An
    // empty list falls through to mapIndexed and yields nothing.
    if (this.size == 1) {
        return listOf(this.first().asOnlyInGroup())
    }

    return this.mapIndexed { idx, it ->
        when (idx) {
            0 -> it.asFirstInGroup()
            lastIndex -> it.asLastInGroup()
            else -> it.asMiddleOfGroup()
        }
    }
}

private fun Transaction.asOnlyInGroup() = GroupedTransaction(
    GroupedTransaction.GroupPositionType.ONLY_IN_GROUP,
    this
)

private fun Transaction.asFirstInGroup() = GroupedTransaction(
    GroupedTransaction.GroupPositionType.FIRST_IN_GROUP,
    this
)

private fun Transaction.asMiddleOfGroup() = GroupedTransaction(
    GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP,
    this
)

private fun Transaction.asLastInGroup() = GroupedTransaction(
    GroupedTransaction.GroupPositionType.LAST_IN_GROUP,
    this
)
