/*
 * Declares the RxJava-based tag store; the deprecation steers use cases to TagLocalDataSource,
 * which mirrors each method as a suspend function or Flow. The parameterless readTags and
 * observeTags cover all tags, while the TransactionId overloads act on a single transaction.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import io.reactivex.Flowable

@Deprecated(message = "This DAO will be replaced with Room, do not use TagDao directly in the use cases, " +
        "instead use the abstraction TagLocalDataSource", ReplaceWith("TagLocalDataSource"))
interface TagDao {
    fun observeTags(): Flowable<List<String>>
    fun readTags(): List<String>
    fun setTags(transactionId: TransactionId, tags: List<String>)
    fun addTags(transactionId: TransactionId, tags: List<String>)
    fun deleteTags(transactionId: TransactionId, tags: List<String>)
    fun deleteTags(transactionId: TransactionId)
    fun readTags(transactionId: TransactionId): List<String>
    fun createTag(name: String, transactionId: TransactionId)
    fun deleteTag(transactionId: TransactionId, name: String)
}
