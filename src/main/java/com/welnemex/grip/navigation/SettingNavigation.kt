/*
 * Declares navigation calls for settings screens, and every one takes no arguments except
 * showExternalTransferAccount.
 */
package com.welnemex.grip.navigation

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

interface SettingNavigation {
  fun showSettings()
  fun showUserProfile()
  fun showExternalTransferAccounts()
  /**
   * Left carries an ExternalTransferAccountId and Right a PendingExternalTransferAccountId, so
   * both kinds open through one call.
   */
  fun showExternalTransferAccount(
    externalTransferAccountId: Either<ExternalTransferAccountId, PendingExternalTransferAccountId>
  )
  fun showDevices()
  fun showTravelNotices()
  fun showUserAlerts()
}
