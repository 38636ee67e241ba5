/*
 * Highlight state for the three twice-a-month day choices, plus the display text for the other
 * choice.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider

data class TwiceAMonthOptions(
    val is1stAnd15thHighlighted: Boolean,
    val is15thAndLastDayHighlighted: Boolean,
    val isOtherHighlighted: Boolean,
    val otherText: StringProvider,
)
