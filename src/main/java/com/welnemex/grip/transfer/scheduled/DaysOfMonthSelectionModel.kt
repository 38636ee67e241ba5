/*
 * Renders one day-of-month cell in a recycler list, styling it as disabled, selected or normal and
 * passing the day number to the click listener on tap. The recycler calls createNewHolder to make
 * a DaysOfMonthSelectionHolder and bind to fill it. Each branch of bind sets the background, text
 * color and listener, so nothing from a previously bound day carries over to a reused holder.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class DaysOfMonthSelectionModel constructor(
    private val day: Int,
    private val isSelected: Boolean,
    private val isDisabled: Boolean,
    private val clickListener: (Int) -> Unit
) : RecyclerModel<DaysOfMonthSelectionHolder>() {

    override fun createNewHolder(): DaysOfMonthSelectionHolder {
        return DaysOfMonthSelectionHolder()
    }

    public override fun bind(holder: DaysOfMonthSelectionHolder) {
        super.bind(holder)

        holder.text.text = day.toString()
        val context = holder.text.context

        // Disabled is checked first: a day that is both disabled and selected shows the plain
        // background with secondary text color and does not respond to taps.
        when {
            isDisabled -> {
                holder.text.setBackgroundResource(R.drawable.base_calendar_day_background)
                holder.text.setTextColor(getColorIntFromAttr(context, R.attr.body_text_secondary_color))
                // The listener is cleared rather than left alone because a reused view may still
                // hold a listener from an earlier clickable day.
                holder.text.setOnClickListener(null)
            }
            isSelected -> {
                holder.text.setBackgroundResource(R.drawable.base_calendar_selected_day_background)
                holder.text.setTextColor(
                    getColorIntFromAttr(context, R.attr.primary_content_background_color)
                )

                holder.text.setOnClickListener {
                    clickListener(day)
                }
            }
            else -> {
                holder.text.setBackgroundResource(R.drawable.base_calendar_day_background)
                holder.text.setTextColor(getColorIntFromAttr(context, R.attr.body_text_primary_color))
                holder.text.setOnClickListener {
                    clickListener(day)
                }
            }
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.view_days_of_month_selection
}
