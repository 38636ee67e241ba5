/*
 * Declares a single no-argument navigation call, showAchBatch, for implementers to provide.
 */
package com.welnemex.grip.navigation

interface AchBatchNavigation {
  fun showAchBatch()
}
