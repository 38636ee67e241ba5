/*
 * Carries, as strings, the transfers reported deleted and those whose deletion failed.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

data class NetworkFailedExternalTransferAccountDeletion(
  val deletedTransfers: List<String>,
  val failedDeletedTransfers: List<String>,
)
