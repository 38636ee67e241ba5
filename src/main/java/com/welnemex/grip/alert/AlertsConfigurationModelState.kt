/*
 * Holds the full state of the alert configuration screen and serves as its view state. It also
 * keeps the account type and the configured and available alert lists, which the view state
 * interface does not expose.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AlertsConfigurationModelState(
  override val accountTitle: String,
  val accountType: AccountType,
  override val userEmail: String?,
  override val userPhone: String?,
  override val alertSections: List<AlertSectionViewState>,
  override val dialog: ConfirmationDialogViewState?,
  override val navigation: AlertConfigurationNavigation?,
  private val isLoadingAccount: Boolean,
  private val isLoadingUser: Boolean,
  private val isLoadingAlerts: Boolean,
  override val configureAlertViewState: ConfigureAlertModelState?,
  val configuredAlerts: List<AccountAlert>,
  val availableAlerts: List<AvailableAlert>
) : AlertsConfigurationViewState {
  /**
   * Computed once at construction, so each copy() recomputes it; for example, account loaded but
   * user still loading gives false || true || false = true.
   */
  override val isShowingProgress: Boolean = isLoadingAccount || isLoadingUser || isLoadingAlerts
}
