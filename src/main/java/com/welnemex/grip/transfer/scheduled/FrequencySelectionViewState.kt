/*
 * The read-only values a frequency selection view renders: options, screen, chosen frequency and
 * days, preview text and twice-a-month highlights.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider

interface FrequencySelectionViewState {
    val frequencies: List<DisplayFrequency>
    val screen: FrequencyScreen
    val firstDaySelectorDay: Int?
    val secondDaySelectorDay: Int?
    val selectedFrequency: DisplayFrequency?
    val dayPreviewText: StringProvider?
    val twiceAMonthOptions: TwiceAMonthOptions?
}
