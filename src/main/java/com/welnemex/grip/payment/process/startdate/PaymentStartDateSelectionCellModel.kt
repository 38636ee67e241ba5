/*
 * Recycler model for one calendar day cell. The holder finds the day TextView, and bind fills it
 * from the model's date and three flags. Only selectable dates get a click listener, which hands
 * the date to the callback the controller supplied.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class PaymentStartDateSelectionCellModel(val date: LocalDate,
                                              val isPrimarySelectedDate: Boolean,
                                              val isSecondarySelectedDate: Boolean,
                                              val isSelectable: Boolean,
                                              val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<PaymentStartDateSelectionCellModel.PaymentStartDateSelectionCellHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.model_payment_start_date_selection_cell
    }

    class PaymentStartDateSelectionCellHolder : RecyclerHolder() {
        /**
         * Set in bindView, so reading it before the holder is bound throws.
         */
        lateinit var dayText: TextView

        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }

    override fun createNewHolder(): PaymentStartDateSelectionCellHolder {
        return PaymentStartDateSelectionCellHolder()
    }

    override fun bind(holder: PaymentStartDateSelectionCellHolder) {
        super.bind(holder)

        // Only the day of the month is shown, so the fifth of any month reads as 5.
        holder.dayText.text = date.dayOfMonth.toString()
        // Joda pattern: full weekday name, abbreviated month, then the day number.
        holder.dayText.contentDescription = date.toString("EEEE, MMM d") // #TODO this should be formatted based on device locale
        if (isSelectable) {
            holder.dayText.setOnClickListener { cellClickListener(date) }
        } else {
            // Holders are reused, so the listener must be cleared here or a reused cell would keep
            // firing for the date it showed before.
            holder.dayText.setOnClickListener(null)
        }

        // Medium weight for any tappable or marked date, light for the rest, so a marked date that
        // cannot be tapped still looks emphasized.
        holder.dayText.typeface = Typeface.create(
                if (isSelectable || isPrimarySelectedDate || isSecondarySelectedDate) "sans-serif-medium" else "sans-serif-light",
                Typeface.NORMAL)

        // Order matters: the primary date takes the primary color even if it is not selectable,
        // while a secondary date that is not selectable falls through to the secondary text color.
        @ColorInt val textColor = holder.dayText.context.getColorIntFromAttr(
                when {
                    isPrimarySelectedDate -> R.attr.primary_content_background_color
                    isSelectable -> R.attr.body_text_primary_color
                    else -> R.attr.body_text_secondary_color
                })
        holder.dayText.setTextColor(textColor)

        // If both flags are true for one date, the primary background wins because it is checked
        // first.
        @DrawableRes val drawable = when {
            isPrimarySelectedDate -> R.drawable.base_calendar_selected_day_background
            isSecondarySelectedDate -> R.drawable.payment_start_date_secondary_day_background
            else -> R.drawable.base_calendar_day_background
        }
        holder.dayText.setBackgroundResource(drawable)
    }
}
