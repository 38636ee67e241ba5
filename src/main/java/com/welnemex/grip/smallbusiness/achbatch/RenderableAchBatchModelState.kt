/*
 * Holds one ACH batch's display values; the total credits and debits are plain strings kept
 * outside the view interface.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.StringProvider

data class RenderableAchBatchModelState(
  override val id: String,
  override val name: String,
  override val companyName: String,
  override val code: String,
  override val creditDebitAmount: String,
  override val creditDebitLabel: StringProvider,
  val totalCredits: String,
  val totalDebits: String
) : RenderableAchBatchViewState
