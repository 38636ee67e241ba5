/*
 * Holds the frequency selection state and derives two values from it: preview text for the two
 * selected days, and which twice-a-month option is highlighted. Both are computed once, at
 * construction, from the constructor properties, so a changed state needs a new instance, such as
 * a copy. The highlights depend only on the original selected days. The selector days feed only
 * the preview.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.DaysOfMonthUtil

data class FrequencySelectionModelState(
    override val frequencies: List<DisplayFrequency>,
    override val screen: FrequencyScreen,
    override val selectedFrequency: DisplayFrequency?,
    override val firstDaySelectorDay: Int?,
    override val secondDaySelectorDay: Int?,
    val originalFirstSelectedDay: Int?,
    val originalSecondSelectedDay: Int?,
) : FrequencySelectionViewState {

    /**
     * This is null unless both selector days are set. For example, 1 and 15 produce preview text
     * built from the list [1, 15] in that order.
     */
    override val dayPreviewText: StringProvider? =
        if (firstDaySelectorDay != null && secondDaySelectorDay != null) {
            DaysOfMonthUtil.getDaysOfMonthPreviewText(listOf(firstDaySelectorDay, secondDaySelectorDay))
        } else null

    override val twiceAMonthOptions: TwiceAMonthOptions? = when {
        selectedFrequency == DisplayFrequency.TWICE_A_MONTH -> when {
            // Matching uses the exact ordered pair. Days 15 then 1 do not highlight the
            // 1st-and-15th option and fall through to the other branch.
            originalFirstSelectedDay == 1 && originalSecondSelectedDay == 15 -> {
                // 1st & 15th checked
                TwiceAMonthOptions(is1stAnd15thHighlighted = true, is15thAndLastDayHighlighted = false, isOtherHighlighted = false, otherText = StringProvider.stringProviderForResource(R.string.other))
            }
            originalFirstSelectedDay == 15 && originalSecondSelectedDay == 31 -> {
                // 15th & Last Day of Month checked
                TwiceAMonthOptions(is1stAnd15thHighlighted = false, is15thAndLastDayHighlighted = true, isOtherHighlighted = false, otherText = StringProvider.stringProviderForResource(R.string.other))
            }
            originalFirstSelectedDay != null && originalSecondSelectedDay != null -> {
                // other days selected: other text shows both days, the 31st as "Last Day"
                val day2LastDayString = when {
                    // 31 is shown as the last-day string. Days 10 and 31 give other text from 10
                    // with its ending plus the last-day string, while 10 and 20 use 20 with its
                    // ending.
                    originalSecondSelectedDay != 31 -> StringProvider.stringProviderForString(DateUtil.appendMonthEnding(originalSecondSelectedDay))
                    else -> StringProvider.stringProviderForResource(R.string.last_day)
                }
                TwiceAMonthOptions(
                    is1stAnd15thHighlighted = false,
                    is15thAndLastDayHighlighted = false,
                    isOtherHighlighted = true,
                    otherText = StringProvider.stringProviderForResource(
                        R.string.twice_a_month_other_button_text,
                        DateUtil.appendMonthEnding(originalFirstSelectedDay),
                        day2LastDayString
                    )
                )
            }
            else -> {
                // otherwise if nothing else is selected
                TwiceAMonthOptions(is1stAnd15thHighlighted = false, is15thAndLastDayHighlighted = false, isOtherHighlighted = false, otherText = StringProvider.stringProviderForResource(R.string.other))
            }
        }
        else -> {
            // frequency is irrelevant
            null
        }
    }
}
