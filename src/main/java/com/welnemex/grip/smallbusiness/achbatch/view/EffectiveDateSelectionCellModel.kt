/*
 * Renders one day cell of the effective date calendar from its date and two flags. bind writes the
 * day number and a spoken description of the date. It then sets click handling, typeface, text
 * colour and background from isSelected and isSelectable. bindView must find both views before
 * bind uses the lateinit fields.
 */
package com.welnemex.grip.smallbusiness.achbatch.view

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class EffectiveDateSelectionCellModel(
    val date: LocalDate,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<EffectiveDateSelectionCellModel.EffectiveDateSelectionCellHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_effective_date_selection_cell

    override fun createNewHolder(): EffectiveDateSelectionCellHolder = EffectiveDateSelectionCellHolder()

    override fun bind(holder: EffectiveDateSelectionCellHolder) {
        super.bind(holder)
        holder.dayText.text = date.dayOfMonth.toString()
        // The Joda pattern gives text such as "Friday, Mar 7", so screen readers hear more than
        // the bare day number.
        holder.dayText.contentDescription = date.toString("EEEE, MMM d")
        // Only selectable dates react to clicks
        if (isSelectable) {
            holder.dayTextHandle.setOnClickListener {
                cellClickListener(date)
            }
            holder.dayText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            // Holders are reused, so clearing the listener stops a formerly selectable cell from
            // still sending clicks.
            holder.dayTextHandle.setOnClickListener(null)
            holder.dayText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        }
        // Selection is checked first, so a selected date gets the primary content background
        // colour even when it is not selectable. Other dates use primary text when selectable and
        // secondary text otherwise.
        holder.dayText.setTextColor(
            if (isSelected)
                holder.dayText.context.getColorIntFromAttr(R.attr.primary_content_background_color)
            else if (isSelectable)
                holder.dayText.context.getColorIntFromAttr(R.attr.body_text_primary_color)
            else
                holder.dayText.context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        )
        holder.dayTextHandle.setBackgroundResource(
            if (isSelected) R.drawable.base_calendar_selected_day_background else R.drawable.base_calendar_day_background
        )
    }

    class EffectiveDateSelectionCellHolder : RecyclerHolder() {
        lateinit var dayTextHandle: View
        lateinit var dayText: TextView

        override fun bindView(itemView: View) {
            dayTextHandle = itemView.findViewById(R.id.dayTextHandle)
            dayText = itemView.findViewById(R.id.dayText)
        }
    }
}
