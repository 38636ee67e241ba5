/*
 * Pairs one delivery option with its selection and optional secondary text, and derives a label
 * resource and a checkbox tint.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class RenderableAlertSetting(
  val option: DeliveryOption,
  val isSelected: Boolean,
  val secondaryText: String?
) {
  @StringRes
  val label = CardManagementUtil.alertSettingsPrimaryText(option)

  /**
   * Selected options take the body text theme color, and the rest take the secondary one.
   */
  @AttrRes
  val checkBoxTintColor =
    if (isSelected) R.attr.body_text_theme_color
    else R.attr.body_text_secondary_color
}
