/*
 * Read-only view of the alert dialog state that the screen renders. ConfigureAlertModelState
 * implements it and derives isDialogEnabled, isPositiveButtonEnabled and helperText from the other
 * fields.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.common.ui.StringProvider

interface ConfigureAlertViewState {
  val amount: String
  val section: AlertSection
  val availableAlerts: List<AvailableAlert>
  val selectedAlert: AvailableAlert
  val selectedChannels: Set<AlertChannelType>
  /**
   * In ConfigureAlertModelState, this is false while either progress flag is set.
   */
  val isDialogEnabled: Boolean
  val isPositiveButtonEnabled: Boolean
  val showPositiveProgress: Boolean
  val showNegativeProgress: Boolean
  val showError: Boolean
  val addAlert: Boolean
  val accountType: AccountType
  val userEmail: String?
  val userPhone: String?
  val helperText: StringProvider?
}
