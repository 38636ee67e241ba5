/*
 * Holds one Transfer in a type kept separate from ScheduledTransferCreationVo, though both have
 * the same shape.
 */
package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

data class ScheduledTransferUpdateVo(val transfer: Transfer)
