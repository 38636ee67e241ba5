/*
 * User input events from the alert dialog: alert type picks and amount edits.
 */
package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertConfigurationType

@ViewCallbacks
interface ConfigureAlertViewCallbacks {
  fun onAlertTypeSelected(alertType: AlertConfigurationType)
  fun onAmountChanged(amount: String)
}
