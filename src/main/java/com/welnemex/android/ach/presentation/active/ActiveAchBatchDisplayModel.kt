/*
 * Holds one active ACH batch row ready to bind: preformatted text, a status given as string,
 * attribute and optional drawable resource ids, plus a card section and divider flag set from list
 * position.
 */
package com.welnemex.android.ach.presentation.active

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.common.ui.widget.CardBackground

data class ActiveAchBatchDisplayModel(
  val id: AchBatchId,
  val name: String,
  @StringRes val status: Int,
  @AttrRes val statusTextColor: Int,
  @DrawableRes val statusChipBackground: Int?,
  val amount: String,
  val type: String,
  val companyName: String,
  val elevatedSection: CardBackground.Section,
  val showDivider: Boolean
)
