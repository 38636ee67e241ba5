/*
 * Groups a task id, an account id, a BigDecimal amount and a nullable InteractiveTransferType for
 * one transfer selection.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.model.InteractiveTransferType

import java.math.BigDecimal

data class SelectToTransferInformationEvent(
  val taskId: String,
  val transferAccountId: String,
  val amount: BigDecimal,
  val transferType: InteractiveTransferType?
)
