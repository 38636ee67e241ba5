/*
 * Contract pairing an event source, fetchItems, with per-item processing as a Completable.
 */
package com.welnemex.conversations.sync.processor

import io.reactivex.Completable
import io.reactivex.Flowable

interface WebSocketItemProcessor<T : Any> {
  fun processItem(item: T): Completable
  fun fetchItems(): Flowable<T>
}
