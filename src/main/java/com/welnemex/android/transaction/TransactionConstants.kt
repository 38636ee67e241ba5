package com.welnemex.android.transaction

/**
 * API_PAGE_SIZE is a compile-time constant, so callers inline its value at build time.
 */
object TransactionConstants {
  /**
   * Page size to use for paged transaction API requests.
   */
  const val API_PAGE_SIZE = 1_000
}
