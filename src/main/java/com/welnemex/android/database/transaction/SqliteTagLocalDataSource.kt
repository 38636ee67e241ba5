/*
 * Exposes tag persistence through the TagLocalDataSource interface while TagDao does all the work.
 * Each suspend method forwards its arguments to the DAO method of the same name and returns that
 * method's result directly. As a result, errors, ordering, and the handling of empty or duplicate
 * tag lists are all decided by the DAO.
 */
package com.welnemex.android.database.transaction

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TagDao
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

internal class SqliteTagLocalDataSource(
    private val tagDao: TagDao,
) : TagLocalDataSource {
    override suspend fun createTag(name: String, transactionId: TransactionId) =
        tagDao.createTag(name, transactionId)

    override suspend fun readTags(): List<String> = tagDao.readTags()

    override suspend fun readTags(transactionId: TransactionId): List<String> =
        tagDao.readTags(transactionId)

    override suspend fun setTags(transactionId: TransactionId, tags: List<String>) =
        tagDao.setTags(transactionId, tags)

    override suspend fun addTags(transactionId: TransactionId, tags: List<String>) =
        tagDao.addTags(transactionId, tags)

    override suspend fun deleteTags(transactionId: TransactionId) =
        tagDao.deleteTags(transactionId)

    override suspend fun deleteTags(transactionId: TransactionId, tags: List<String>) =
        tagDao.deleteTags(transactionId, tags)

    override suspend fun deleteTag(transactionId: TransactionId, name: String) =
        tagDao.deleteTag(transactionId, name)

    /**
     * The DAO's stream is a reactive-streams Publisher; asFlow subscribes afresh on each
     * collection and passes on every list it emits.
     */
    override fun observeTags(): Flow<List<String>> = tagDao.observeTags().asFlow()
}
