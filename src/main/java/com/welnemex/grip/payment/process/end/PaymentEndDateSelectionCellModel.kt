/*
 * Renders one day cell of an end-date calendar: the model holds a date, selected and selectable
 * flags and a click callback, and bind writes them into the holder's single TextView. The holder
 * finds that TextView in bindView, and bind reads it, so bindView must run before bind. Selectable
 * days get a click listener and a medium font, while other days lose any listener and use a light
 * font. Being selected decides the text color and background ahead of being selectable.
 */
package com.welnemex.grip.payment.process.end

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class PaymentEndDateSelectionCellModel(
    val date: LocalDate,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<PaymentEndDateSelectionCellModel.PaymentEndDateSelectionCellHolder>() {

    override fun getDefaultLayout(): Int =
        R.layout.model_payment_end_date_selection_cell

    override fun createNewHolder(): PaymentEndDateSelectionCellHolder =
        PaymentEndDateSelectionCellHolder()

    override fun bind(holder: PaymentEndDateSelectionCellHolder) {
        super.bind(holder)
        holder.dayText.text = date.dayOfMonth.toString()
        // The visible text is only the day number, so screen readers get the full weekday, month
        // and day instead.
        holder.dayText.contentDescription = date.toString("EEEE, MMM d")
        if (isSelectable) {
            holder.dayText.setOnClickListener {
                cellClickListener(date)
            }
            holder.dayText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            // Holders are recycled, so a cell that was selectable in an earlier bind would keep
            // firing the callback if its listener were not cleared here.
            holder.dayText.setOnClickListener(null)
            holder.dayText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        }
        holder.dayText.setTextColor(
            holder.dayText.context.getColorIntFromAttr(
                if (isSelected) {
                    R.attr.primary_content_background_color
                } else {
                    if (isSelectable) {
                        R.attr.body_text_primary_color
                    } else {
                        R.attr.body_text_secondary_color
                    }
                }
            )
        )
        holder.dayText.setBackgroundResource(if (isSelected) R.drawable.base_calendar_selected_day_background else R.drawable.base_calendar_day_background)
    }

    class PaymentEndDateSelectionCellHolder : RecyclerHolder() {
        lateinit var dayText: TextView

        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }
}
