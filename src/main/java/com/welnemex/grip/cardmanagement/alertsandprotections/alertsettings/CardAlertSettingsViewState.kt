/*
 * Input to the alert settings view's render: two option lists plus the save button's state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import androidx.annotation.AttrRes

interface CardAlertSettingsViewState {
  val blockedRenderableAlertSettings: List<RenderableAlertSetting>
  val notifyRenderableAlertSettings: List<RenderableAlertSetting>

  @get:AttrRes
  val saveTextColor: Int

  val isSaveEnabled: Boolean
}
