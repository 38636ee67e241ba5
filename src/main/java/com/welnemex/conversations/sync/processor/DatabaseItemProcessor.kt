/*
 * Contract: fetchItems streams lists of pending items, and processItem handles one item.
 */
package com.welnemex.conversations.sync.processor

import io.reactivex.Completable
import io.reactivex.Flowable

interface DatabaseItemProcessor<T> {
    fun fetchItems(): Flowable<List<T>>

    fun processItem(item: T): Completable
}
