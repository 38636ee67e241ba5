/*
 * Names the two screens: the frequency list and month-day selection.
 */
package com.welnemex.grip.transfer.scheduled

enum class FrequencyScreen {
    LIST,
    MONTH_DAY_SELECTION,
}
