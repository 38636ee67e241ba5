/*
 * Holds a list of transfers together with a task id string.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.transfer.legacy.model.Transfer

data class TransferResultsVo(val transfers: List<Transfer>, val taskId: String)
