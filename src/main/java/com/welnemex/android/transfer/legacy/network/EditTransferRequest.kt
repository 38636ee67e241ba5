/*
 * Wraps the transfer being edited so it gets its own request serializer.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.transfer.legacy.model.Transfer

data class EditTransferRequest(val transfer: Transfer)
