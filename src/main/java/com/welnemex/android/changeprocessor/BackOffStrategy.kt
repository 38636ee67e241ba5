/*
 * Supplies a retry limit and a delay for each retry count.
 */
package com.welnemex.android.changeprocessor

interface BackOffStrategy {
  val maxRetries: Int

  fun backOff(retryCount: Int): Long
}
