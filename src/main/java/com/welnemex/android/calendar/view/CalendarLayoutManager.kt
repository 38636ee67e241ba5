/*
 * Vertical seven-column grid that widens its left and right padding so the remaining width divides
 * evenly by seven.
 */
package com.welnemex.android.calendar.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.welnemex.android.calendar.data.DayOfWeek

class CalendarLayoutManager(context: Context)
    : GridLayoutManager(context, DayOfWeek.values().size, GridLayoutManager.VERTICAL, false) {

    override fun getPaddingRight(): Int {
        return super.getPaddingRight() + paddingOffset()
    }

    override fun getPaddingLeft(): Int {
        return super.getPaddingLeft() + paddingOffset()
    }

    private fun paddingOffset(): Int {
        // E.g. 1083 px: 1083 % 7 = 5 is odd, so (5 + 7) / 2 = 6 is added per side, leaving 1071 =
        // 7 × 153.
        val extraSpace = totalWidth() % 7
        return if (extraSpace.isEven) {
            extraSpace / 2
        } else {
            (extraSpace + 7) / 2
        }
    }

    private val Int.isEven get() = this % 2 == 0

    /**
     * Reads super's padding so the added offset is not counted in the width it is derived from.
     */
    private fun totalWidth() = width - super.getPaddingRight() - super.getPaddingLeft()

}
