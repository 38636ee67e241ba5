/*
 * Receives item clicks from the alerts and protections list, plus the all-transactions toggle's
 * new checked state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.configuration

interface CardAlertsAndProtectionListViewCallbacks {
  fun onAlertSettingsItemSelected()
  fun onLocationsItemSelected()
  fun onMerchantTypesItemSelected()
  fun onTransactionTypesItemSelected()
  fun onSpendingLimitsItemSelected()
  fun onAllTransactionsToggle(isChecked: Boolean)
}
