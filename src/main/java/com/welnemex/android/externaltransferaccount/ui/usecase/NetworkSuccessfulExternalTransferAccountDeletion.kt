/*
 * Carries, as strings, the transfers reported deleted, with no failure list.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

data class NetworkSuccessfulExternalTransferAccountDeletion(
  val deletedTransfers: List<String>,
)
