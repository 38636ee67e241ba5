/*
 * Shows one day cell of the transfer date calendar. The holder caches the day's TextView, and bind
 * styles it from the two flags. Selectable days get a medium font and a tap handler that passes
 * the date back. Other days are light and ignore taps.
 */
package com.welnemex.grip.transfer.scheduled

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class TransferDateSelectionCellModel(
    val date: LocalDate,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<TransferDateSelectionCellModel.TransferDateSelectionCellHolder>() {

  class TransferDateSelectionCellHolder : RecyclerHolder() {
    /**
     * Set only in bindView, and bind reads it, so the view must be bound before bind runs.
     */
    lateinit var dayText: TextView

    override fun bindView(itemView: View) {
      dayText = itemView.findViewById(R.id.dayText)
    }
  }

  override fun createNewHolder(): TransferDateSelectionCellHolder {
    return TransferDateSelectionCellHolder()
  }

  override fun bind(holder: TransferDateSelectionCellHolder) {
    super.bind(holder)

    holder.dayText.text = date.dayOfMonth.toString()
    // Joda pattern for the full weekday name, short month and day number, which screen readers
    // announce instead of the bare number.
    holder.dayText.contentDescription = date.toString("EEEE, MMM d")

    if (isSelectable) {
      holder.dayText.setOnClickListener { cellClickListener(date) }
      holder.dayText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } else {
      // Clears any handler left from a selectable date this holder showed before, so a greyed day
      // stays inert.
      holder.dayText.setOnClickListener(null)
      holder.dayText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }

    holder.dayText.setTextColor(
        holder.dayText.context.getColorIntFromAttr(
            when {
              // Checked before isSelectable, so a selected day's text takes the background colour
              // and contrasts with the selected-day drawable.
              isSelected -> R.attr.primary_content_background_color
              isSelectable -> R.attr.body_text_primary_color
              else -> R.attr.body_text_secondary_color
            }))

    holder.dayText.setBackgroundResource(
        when {
          isSelected -> R.drawable.base_calendar_selected_day_background
          else -> R.drawable.base_calendar_day_background
        })
  }

  override fun getDefaultLayout(): Int {
    return R.layout.model_transfer_date_selection_cell
  }
}
