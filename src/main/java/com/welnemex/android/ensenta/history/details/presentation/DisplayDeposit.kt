/*
 * Carries a deposit's display-ready fields, pairing each optional text with a show flag set by the
 * mapper.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositId

/**
 * Amounts and the submitted date are already formatted strings, while labels stay StringProvider
 * values.
 */
data class DisplayDeposit(
  val depositId: DepositId,
  val numberOfChecksText: StringProvider,
  val currentAmountText: String,
  val submittedAmountText: StringProvider,
  val adjustmentAmountText: StringProvider,
  val showAdjustmentGroup: Boolean,
  val status: DisplayDepositStatus,
  val accountText: StringProvider,
  val confirmationText: String?,
  val showConfirmationText: Boolean,
  val submittedDateText: String,
  val note: String?,
  val showNote: Boolean,
  val depositItems: List<DisplayDepositItem>,
)
