/*
 * Reads every stored tag and the tags of one transaction from the same local source, sorts both
 * lists ignoring case, and returns them with the transaction id.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.utils.sortedIgnoreCase

class GetTransactionTagsDataUseCase(
    private val tagLocalDataSource: TagLocalDataSource,
) {
    /**
     * Calls readTags twice, once without arguments for all tags and once with the id for this
     * transaction's tags.
     */
    suspend fun run(params: TransactionId): TransactionTagsData {
        return TransactionTagsData(
            transactionId = params,
            allTags = tagLocalDataSource.readTags().sortedIgnoreCase(),
            selectedTags = tagLocalDataSource.readTags(params).sortedIgnoreCase(),
        )
    }

    data class TransactionTagsData(
        val transactionId: TransactionId,
        val allTags: List<String>,
        val selectedTags: List<String>,
    )
}
