/*
 * Read-only state for a day-of-month picker: the day numbers to show, which of them are disabled,
 * whether submit is enabled, and optional header, subheader and preview text.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider

interface DaysOfMonthViewState {
    val daysOfMonth: List<Int>
    val disabledDaysOfMonth: List<Int>
    val daySubmitEnabled: Boolean
    val dayHeaderText: StringProvider?
    val daySubHeaderText: StringProvider?
    val dayPreviewText: StringProvider?
}
