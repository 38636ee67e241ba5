/*
 * Sealed set of transfer submission requests, each carrying the transfer; create adds a disclaimer
 * text, update and delete add external and recurring flags.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transfer.legacy.model.Transfer

sealed class TransferSubmissionOperation {
    data class Create(val transfer: Transfer, val confirmationDisclaimer: String): TransferSubmissionOperation()
    data class Update(val transfer: Transfer, val isExternal: Boolean): TransferSubmissionOperation()
    data class Delete(val transfer: Transfer, val isExternal: Boolean, val isRecurring: Boolean): TransferSubmissionOperation()
}
