package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.StringProvider

/**
 * View state used to configure an 'Alert Summary' in the Alerts Configuration UI.
 */
data class AlertSummaryViewState(
  val alertId: AlertId,
  val summaryProvider: StringProvider
)
