/*
 * Carries a task id and the transfer class chosen for that task.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.model.TransferClass

data class SelectTransferClassEvent(
  val taskId: String,
  val transferClass: TransferClass
)
