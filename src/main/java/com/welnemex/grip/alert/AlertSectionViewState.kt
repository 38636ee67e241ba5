package com.welnemex.grip.alert

import com.welnemex.android.common.ui.StringProvider

/**
 * View state used to configure a section of the Alerts Configuration UI.
 * @property [buttonProvider] Provides the string for the "add Alert" button that is not displayed
 *   if this value is null
 */
data class AlertSectionViewState(
  val section: AlertSection,
  val headerProvider: StringProvider,
  val summaries: List<AlertSummaryViewState>,
  val buttonProvider: StringProvider?
)
