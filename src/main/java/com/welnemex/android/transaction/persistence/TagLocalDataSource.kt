/*
 * Coroutine counterpart of TagDao with the same operations: reads and writes suspend, and
 * observeTags emits the tag list as a Flow. Each mutation is scoped by TransactionId, and the
 * argument order differs between createTag and deleteTag.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import kotlinx.coroutines.flow.Flow

interface TagLocalDataSource {
    fun observeTags(): Flow<List<String>>
    suspend fun readTags(): List<String>
    suspend fun setTags(transactionId: TransactionId, tags: List<String>)
    suspend fun addTags(transactionId: TransactionId, tags: List<String>)
    suspend fun deleteTags(transactionId: TransactionId, tags: List<String>)
    suspend fun deleteTags(transactionId: TransactionId)
    suspend fun readTags(transactionId: TransactionId): List<String>
    suspend fun createTag(name: String, transactionId: TransactionId)
    suspend fun deleteTag(transactionId: TransactionId, name: String)
}
