/*
 * Turns an alert into its display title by wrapping the alert's name as a StringProvider, with no
 * further formatting.
 */
package com.welnemex.android.message

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider

object AlertFormatting {
  fun displayAlertTitle(alert: Alert): StringProvider {
    return alert.name.asStringProvider()
  }
}
