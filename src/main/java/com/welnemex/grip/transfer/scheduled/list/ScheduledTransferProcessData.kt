/*
 * Groups the transfer rows with the external-transfer flag and the pending account count.
 */
package com.welnemex.grip.transfer.scheduled.list

data class ScheduledTransferProcessData(
  val hasExternalTransfersEnabled: Boolean,
  val numberOfPendingExternalTransferAccounts: Int,
  val listData: List<ScheduledTransferListData>
)
