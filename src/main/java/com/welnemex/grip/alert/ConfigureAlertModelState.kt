/*
 * Immutable snapshot of the alert-configuration dialog that derives its enabled flags and helper
 * text from the raw input fields. Either progress flag disables the dialog, and the positive
 * button also needs section data and at least one channel.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

@ModelState
data class ConfigureAlertModelState(
  override val amount: String,
  override val section: AlertSection,
  override val availableAlerts: List<AvailableAlert>,
  override val selectedAlert: AvailableAlert,
  override val selectedChannels: Set<AlertChannelType>,
  override val addAlert: Boolean,
  override val showPositiveProgress: Boolean = false,
  override val showNegativeProgress: Boolean = false,
  override val showError: Boolean = false,
  override val accountType: AccountType,
  override val userEmail: String?,
  override val userPhone: String?,
  val alertId: AlertId? = null,
) : ConfigureAlertViewState {
  /**
   * Computed once at construction; copy() builds a new instance, so it is recomputed there.
   */
  override val isDialogEnabled: Boolean = !showPositiveProgress && !showNegativeProgress

  /**
   * Null when HelperText has nothing for this account and alert type; otherwise the text is
   * formatted with R.string.parentheses.
   */
  override val helperText: StringProvider? by lazy {
    HelperText.helperText(accountType, selectedAlert.alertType)
      ?.let { StringProvider.stringProviderForResource(R.string.parentheses, it) }
  }

  /**
   * Balance and transaction need a non-empty amount (an empty amount gives false), deposit needs
   * nothing, and unknown never qualifies.
   */
  private val hasSectionSpecificData: Boolean = when(section) {
    AlertSection.BALANCE, AlertSection.TRANSACTION -> amount.isNotEmpty()
    AlertSection.DEPOSIT -> true
    AlertSection.UNKNOWN -> false
  }

  override val isPositiveButtonEnabled: Boolean =
    isDialogEnabled && hasSectionSpecificData && selectedChannels.isNotEmpty()

}
