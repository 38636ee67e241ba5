/*
 * Holds a transfer before and after an update; the old one may be null.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.transfer.legacy.model.Transfer

data class SuccessfulScheduledTransferUpdate(val oldTransfer: Transfer?, val newTransfer: Transfer)
