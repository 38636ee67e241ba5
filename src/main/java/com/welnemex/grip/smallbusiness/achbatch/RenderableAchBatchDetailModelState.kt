/*
 * Builds the ACH batch detail screen's display state from one AchBatchDetail plus the user's
 * selections and approval progress. Every derived flag and formatted total is computed once, when
 * the object is built, so a changed selection or approval flag needs a new copy.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.model.AchBatchDetail
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import org.joda.time.LocalDate

data class RenderableAchBatchDetailModelState(
  val achBatchDetail: AchBatchDetail,
  override val resetAmountToZero: Boolean,
  override val selectedOffsetAccount: AchOffsetAccount?,
  override val offsetAccountSelectionViewState: OffsetAccountSelectionViewState?,
  override val selectedEffectiveDate: LocalDate?,
  override val isApproving: Boolean,
  override val isApproved: Boolean
) : RenderableAchBatchDetailViewState {

  /**
   * Not part of the view interface; it exposes the detail's offset account list as is.
   */
  val offsetAccounts = achBatchDetail.offsetAccounts

  override val shouldShowEditControls = achBatchDetail.preInitSuccess

  override val shouldShowOffsetAccount = shouldShowEditControls && achBatchDetail.offsetAllowed

  /**
   * Example: preInitSuccess true and a date chosen, with offsetAllowed true but no offset account,
   * gives false; with offsetAllowed false the account is not required. Approving or approved also
   * disables it.
   */
  override val approveButtonEnabled =
    achBatchDetail.preInitSuccess &&
      selectedEffectiveDate != null &&
      (!achBatchDetail.offsetAllowed || selectedOffsetAccount != null) &&
      !isApproving &&
      !isApproved

  override val name = achBatchDetail.name

  override val code = achBatchDetail.code

  override val companyName = achBatchDetail.companyName

  /**
   * Both totals are formatted with the currency formatter when the state is built.
   */
  override val totalDebits =
    StringProvider.stringProviderForString(DecimalFormatUtil.getCurrencyFormatter().format(achBatchDetail.totalDebits))

  override val totalCredits =
    StringProvider.stringProviderForString(DecimalFormatUtil.getCurrencyFormatter().format(achBatchDetail.totalCredits))

  override val preInitMessage = achBatchDetail.preInitMessage
}
