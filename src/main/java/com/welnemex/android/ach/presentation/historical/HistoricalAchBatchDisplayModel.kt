/*
 * Holds one historical ACH batch row as ready-to-show strings, plus the card section and divider
 * flag that shape the row.
 */
package com.welnemex.android.ach.presentation.historical

import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.common.ui.widget.CardBackground

data class HistoricalAchBatchDisplayModel(
    val id: AchBatchHistoryEventId,
    val name: String,
    val amount: String,
    val type: String,
    val subText: String,
    val elevatedSection: CardBackground.Section,
    val showDivider: Boolean
)
