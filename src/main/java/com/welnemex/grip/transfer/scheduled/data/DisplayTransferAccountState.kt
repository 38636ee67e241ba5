/*
 * Models the selected transfer account as a parcelable sealed state: Valid wraps a
 * DisplayTransferAccount, while Invalid and Empty carry no data.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcelable
import com.welnemex.android.transferaccount.model.TransferAccount
import kotlinx.parcelize.Parcelize

/** Displays the state of the currently selected transfer account */
@Parcelize
sealed class DisplayTransferAccountState : Parcelable {
    data class Valid(val displayTransferAccount: DisplayTransferAccount<TransferAccount>) :
        DisplayTransferAccountState()

    object Invalid : DisplayTransferAccountState()
    object Empty : DisplayTransferAccountState()
}
