/*
 * Builds the day-of-month picker rows, one model per day, flagging each as selected or disabled
 * from the two day lists and sending taps to clickListener.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class DaysOfMonthSelectionController(
        val clickListener: (Int) -> Unit

) : RecyclerController() {

    var daysOfMonth: List<Int>? by RebuildProperty(null)
    var disabledDates: List<Int>? by RebuildProperty(null)

    companion object {
        private val DAYS = 1..31
    }

    /**
     * Always 31 models, including 29 to 31 whatever the month; a null list selects or disables
     * nothing, and the day number doubles as the model id.
     */
    override fun createModels(): List<RecyclerModel<*>> = DAYS.map { day ->
        DaysOfMonthSelectionModel(
                day = day,
                isSelected = isSelected(day),
                isDisabled = isDisabled(day),
                clickListener = clickListener
        ).id(day)
    }

    private fun isSelected(day: Int) = daysOfMonth?.contains(day) ?: false

    private fun isDisabled(day: Int) = disabledDates?.contains(day) ?: false

}
