/*
 * Input for SelectFromTransferAccountUseCase: which task, and which account to transfer from.
 */
package com.welnemex.android.aggtransfer.usecase

data class SelectFromTransferAccountEvent(
  val taskId: String,
  val transferAccountId: String
)
