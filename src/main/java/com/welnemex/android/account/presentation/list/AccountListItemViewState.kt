/*
 * Bundles what one account row shows, with alpha, progress and icon computed once from the sync
 * status and display type when the object is built. Text arrives as StringProviders, and the
 * subtext is a triple of nullable chronometer states.
 */
package com.welnemex.android.account.presentation.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.sync.model.SyncStatus

data class AccountListItemViewState(
  val id: AccountId,
  @StringRes val nameAccessibilityPrefix: Int,
  val nameAccessibilitySuffix: StringProvider,
  val subtextViewState: Triple<LastUpdatedChronometerViewState?,
    LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?>,
  val balance: StringProvider,
  val balanceLabel: StringProvider,
  val accountName: StringProvider,
  val syncStatus: SyncStatus,
  val displayAccountType: DisplayAccountType?
) {

  companion object {
    /**
     * Alpha for the balance and its label during a sync; every other status gets OPAQUE.
     */
    private const val TRANSPARENT = 0.25F
    private const val OPAQUE = 1.0F
  }

  // The balance is dimmed while the account is syncing.
  private val isRunning = syncStatus == SyncStatus.RUNNING
  val balanceAlpha: Float = if (isRunning) TRANSPARENT else OPAQUE
  val balanceLabelAlpha: Float = if (isRunning) TRANSPARENT else OPAQUE
  /**
   * Only RUNNING counts here, so any other status shows full opacity and no progress.
   */
  val showProgress: Boolean = isRunning

  @get:DrawableRes
  val accountIcon: Int = when (displayAccountType) {
    DisplayAccountType.CASH -> R.drawable.icon_cash_account
    DisplayAccountType.CREDIT -> R.drawable.icon_credit_account
    // Null shares the fallback icon with BORROWED and INVESTMENTS; since this when is an
    // expression over the enum, a new type will not compile until it is mapped.
    null -> R.drawable.icon_other_account
    DisplayAccountType.BORROWED, DisplayAccountType.INVESTMENTS -> R.drawable.icon_other_account
  }
}
