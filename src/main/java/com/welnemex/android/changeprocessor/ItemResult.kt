package com.welnemex.android.changeprocessor

/**
 * An enum describing the result of processing an item with a {@link DatabaseItemProcessor}
 */
enum class ItemResult {
  SUCCESS,
  /**
   * Only FAILURE leads to a back off; SUCCESS fetches again straight away.
   */
  FAILURE
}
