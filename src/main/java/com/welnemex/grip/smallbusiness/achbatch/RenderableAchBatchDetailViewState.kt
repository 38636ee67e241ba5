/*
 * Contract the ACH batch detail screen renders from: the user's selections, approval progress,
 * visibility flags and batch text with totals already formatted.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import org.joda.time.LocalDate

interface RenderableAchBatchDetailViewState {

  val isApproving: Boolean

  val isApproved: Boolean

  val resetAmountToZero: Boolean

  val selectedOffsetAccount: AchOffsetAccount?

  val selectedEffectiveDate: LocalDate?

  val offsetAccountSelectionViewState: OffsetAccountSelectionViewState?

  val shouldShowEditControls: Boolean

  val shouldShowOffsetAccount: Boolean

  /**
   * In RenderableAchBatchDetailModelState this needs pre-init success, an effective date, an
   * offset account when offsets are allowed, and no approval in progress or done.
   */
  val approveButtonEnabled: Boolean

  val name: String

  val code: String

  val companyName: String

  val totalDebits: StringProvider

  val totalCredits: StringProvider

  val preInitMessage: String?
}
