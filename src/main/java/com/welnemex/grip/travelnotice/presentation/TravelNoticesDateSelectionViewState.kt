/*
 * Immutable snapshot of the selection. confirmationText is computed once at construction and only
 * when both dates exist, while maxSelectableDate is recomputed on each read as two years from
 * today.
 */
package com.welnemex.grip.travelnotice.presentation

import com.welnemex.android.utils.DateFormatUtil
import org.joda.time.LocalDate

data class TravelNoticesDateSelectionViewState(
    val currentStartDate: LocalDate?,
    val currentEndDate: LocalDate?,
    val minSelectableDate: LocalDate,
) {

    val confirmationText =
        if (currentStartDate != null && currentEndDate != null) {
            DateFormatUtil.getRangeDateFormat(currentStartDate.toDate(), currentEndDate.toDate())
        } else {
            null
        }

    val maxSelectableDate: LocalDate
        get() = LocalDate.now().plusYears(2)
}
