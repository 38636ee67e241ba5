/*
 * Maps an active ACH batch from the domain model into its display model. Status becomes a string,
 * a text-color attribute and a chip drawable, and the card section comes from the item's place in
 * the list.
 */
@file:JvmName("ActiveAchBatchDisplayModelKt")

package com.welnemex.android.ach.presentation.active

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.widget.CardBackground

/**
 * The amount shown is the larger of credits and debits. For example, credits 500 and debits 200
 * show the formatted 500, and on a tie the debit total is used.
 */
internal fun ActiveAchBatch.toDisplayModel(
  isFirstElement: Boolean,
  isLastElement: Boolean
) = ActiveAchBatchDisplayModel(
  id = achBatchId,
  name = batchName,
  status = status.toDisplayString(),
  statusTextColor = status.textColor(),
  statusChipBackground = status.chipBackground(),
  amount = DecimalFormatUtil.getCurrencyFormatter().format(if (totalCredits > totalDebits) totalCredits else totalDebits),
  type = secCode,
  companyName = achCompanyName,
  elevatedSection = when {
    // A lone item is rounded on all sides and an item with neither flag is a middle row. Every row
    // except the first shows a divider.
    isFirstElement && isLastElement -> CardBackground.Section.ALL_SIDES
    isFirstElement -> CardBackground.Section.TOP
    isLastElement -> CardBackground.Section.BOTTOM
    else -> CardBackground.Section.MIDDLE
  },
  showDivider = !isFirstElement
)

/**
 * Any status other than the four listed falls back to the unknown string.
 */
@StringRes
internal fun ActiveAchBatchStatus.toDisplayString() = when (this) {
  ActiveAchBatchStatus.Pending_Approval -> R.string.pending_approval
  ActiveAchBatchStatus.Ready -> R.string.ready
  ActiveAchBatchStatus.Processed -> R.string.processed_comma
  ActiveAchBatchStatus.Initiated -> R.string.initiated_comma
  else -> R.string.unknown_comma
}

@AttrRes
internal fun ActiveAchBatchStatus.textColor() = when (this) {
  ActiveAchBatchStatus.Pending_Approval -> R.attr.body_text_primary_color
  ActiveAchBatchStatus.Ready -> R.attr.body_text_primary_color
  else -> R.attr.body_text_secondary_color
}

/**
 * Only pending and ready batches get a chip background. Null tells the adapter to draw none and to
 * drop the chip's side padding.
 */
@DrawableRes
internal fun ActiveAchBatchStatus.chipBackground() = when (this) {
  ActiveAchBatchStatus.Pending_Approval -> R.drawable.chip_background_body_text_alert_color
  ActiveAchBatchStatus.Ready -> R.drawable.chip_background_body_text_completed_color
  else -> null
}
