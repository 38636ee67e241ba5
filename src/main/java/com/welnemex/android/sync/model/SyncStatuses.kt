/*
 * Bundles seven sync statuses, matching the seven SyncStatusEvent subclasses one to one.
 */
package com.welnemex.android.sync.model

data class SyncStatuses(
  val overallSyncStatus: SyncStatus,
  val depositsSyncStatus: SyncStatus,
  val cardsSyncStatus: SyncStatus,
  val messagesSyncStatus: SyncStatus,
  val paymentsSyncStatus: SyncStatus,
  val transactionsSyncStatus: SyncStatus,
  val transfersSyncStatus: SyncStatus
)
