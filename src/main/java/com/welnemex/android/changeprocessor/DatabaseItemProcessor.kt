package com.welnemex.android.changeprocessor

import kotlinx.coroutines.flow.Flow

/**
 * fetchItems is collected again for every item, so an item that keeps being emitted is processed
 * again.
 */
interface DatabaseItemProcessor<T> {
  /**
   * Emit a list of db items that need processing. This function is called before each item is processed.
   * This function should only emit items that are new and have not already been processed.
   *
   * Items emitted by this function are ultimately fed to {@link #processItem}.
   */
  fun fetchItems(): Flow<List<T>>

  /**
   * Return SUCCESS if the item was successfully processed - this means the db item should no longer be
   * emitted by the upstream list retriever.
   *
   * Return FAILURE if the item was not processed. The processor will try processing the same item again.
   *
   * Ultimately, this function processes items emitted by {@link #fetchItems}
   */
  suspend fun processItem(item: T): ItemResult
}
