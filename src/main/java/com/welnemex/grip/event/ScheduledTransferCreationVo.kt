/*
 * Wraps a single Transfer in a data class with value-based equality.
 */
package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

data class ScheduledTransferCreationVo(val transfer: Transfer)
