/*
 * Models the three kinds of timeline row: a colored entry with an optional caption, a labeled
 * action that runs a callback, and a titled note.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.annotation.ColorInt
import com.welnemex.android.common.ui.StringProvider

sealed class HistoryItemViewState {

    data class TimelineEntry (
        @ColorInt val color: Int,
        val title: StringProvider,
        val caption: StringProvider?
    ): HistoryItemViewState()

    data class TimelineAction(
        val label: StringProvider,
        val action: () -> Unit
    ): HistoryItemViewState()

    data class TimelineNote (
        val title: StringProvider,
        val value: String
    ): HistoryItemViewState()

}
