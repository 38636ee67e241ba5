/*
 * Derives the twice-a-month button state from the chosen frequency and the first two selected
 * days, returning null for any other frequency.
 */
@file:JvmName("PaymentFrequencyViewModelKt")

package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.TwiceAMonthOptions

/**
 * Creates options for twice a month selection, given the currently selected frequency.
 */
internal fun createTwiceAMonthOptions(frequency: PaymentFrequency, daysOfMonth: List<Int>): TwiceAMonthOptions? {
    return if (frequency == PaymentFrequency.TWICE_MONTHLY) {
        val day1 = daysOfMonth.getOrNull(0)
        val day2 = daysOfMonth.getOrNull(1)

        // Order matters: [1, 15] is beginning-middle and [15, 31] is middle-end, while [15, 1] or
        // [3, 20] count as other.
        val beginningMiddle = day1 == 1 && day2 == 15
        val middleEnd = day1 == 15 && day2 == 31
        val other = day1 != null && day2 != null && !beginningMiddle && !middleEnd

        val otherButtonText = if (other) {
            // The !! holds because other is true only when both days are non-null; with fewer than
            // two days the plain label is used.
            StringProvider.stringProviderForResource(R.string.twice_a_month_other_button_text, DateUtil.appendMonthEnding(day1!!), DateUtil.appendMonthEnding(day2!!))
        } else {
            StringProvider.stringProviderForResource(R.string.other)
        }

        TwiceAMonthOptions(
            beginningMiddle,
            middleEnd,
            other,
            otherButtonText
        )
    } else {
        null
    }
}
