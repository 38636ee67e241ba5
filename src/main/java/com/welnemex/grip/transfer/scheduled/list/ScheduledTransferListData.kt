/*
 * Parcelable row data pairing a transfer with its source and destination names; the TypeParceler
 * hands the Transfer field to TransferParceler.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.os.Parcelable
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.grip.transfer.scheduled.data.TransferParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<Transfer, TransferParceler>
data class ScheduledTransferListData(
  val transfer: Transfer,
  val fromAccountName: StringProvider,
  val toAccountName: StringProvider,
): Parcelable
