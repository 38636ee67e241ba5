/*
 * Renders one day of the travel notice calendar as a recycler cell. The model carries the date,
 * its selection state, whether it may be picked and a click callback, and bind turns these into
 * text, font, text color, background and click handling on a single TextView. Selection state
 * decides the colors and backgrounds, and selectability decides the click handling.
 */
package com.welnemex.grip.travelnotice.view

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class TravelNoticeDateSelectionCellModel(
  val date: LocalDate,
  val selectionState: TravelNoticeCellSelectionState,
  val isSelectable: Boolean,
  val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<TravelNoticeDateSelectionCellModel.TravelNoticeDateSelectionCellHolder>() {

  override fun getDefaultLayout(): Int {
    return R.layout.model_travel_notice_date_selection_cell
  }

  override fun createNewHolder(): TravelNoticeDateSelectionCellHolder {
    return TravelNoticeDateSelectionCellHolder()
  }

  override fun bind(holder: TravelNoticeDateSelectionCellHolder) {
    super.bind(holder)
    holder.dayText.text = date.dayOfMonth.toString()
    // Joda pattern for the accessibility label: full weekday name, short month name and unpadded
    // day, while the visible text is only the day number.
    holder.dayText.contentDescription = date.toString("EEEE, MMM d")
    // Holders are reused, so the unselectable branch must clear the listener. Otherwise a recycled
    // cell could still report clicks for a date outside the allowed range.
    if (isSelectable) {
      holder.dayText.setOnClickListener { cellClickListener.invoke(date) }
    } else {
      holder.dayText.setOnClickListener(null)
    }
    // Dates that aren't allowed for selection use a light font, unless they are selected
    val font = if (isSelectable ||
      selectionState == TravelNoticeCellSelectionState.SELECTED_SINGLE ||
      selectionState == TravelNoticeCellSelectionState.SELECTED_RANGE_START ||
      selectionState == TravelNoticeCellSelectionState.SELECTED_RANGE_END
    ) {
      "sans-serif-medium"
    } else {
      "sans-serif-light"
    }
    holder.dayText.typeface = Typeface.create(font, Typeface.NORMAL)

    val context = holder.dayText.context
    // Single selections and range endpoints take the content background color. Every other state,
    // highlighted ones included, uses the primary or secondary body color depending only on
    // isSelectable.
    val textColor: Int = when (selectionState) {
      TravelNoticeCellSelectionState.SELECTED_SINGLE,
      TravelNoticeCellSelectionState.SELECTED_RANGE_START,
      TravelNoticeCellSelectionState.SELECTED_RANGE_END -> getColorIntFromAttr(context, R.attr.primary_content_background_color)
      else -> if (isSelectable) {
        getColorIntFromAttr(context, R.attr.body_text_primary_color)
      } else {
        getColorIntFromAttr(context, R.attr.body_text_secondary_color)
      }
    }
    holder.dayText.setTextColor(textColor)

    // Exhaustive when over the enum with no else branch, so a new TravelNoticeCellSelectionState
    // value will not compile until it is given a background here.
    val backgroundRes: Int = when (selectionState) {
      TravelNoticeCellSelectionState.SELECTED_SINGLE -> R.drawable.base_calendar_selected_day_background
      TravelNoticeCellSelectionState.SELECTED_RANGE_START -> R.drawable.travel_notices_start_date_background
      TravelNoticeCellSelectionState.SELECTED_RANGE_END -> R.drawable.travel_notices_end_date_background
      TravelNoticeCellSelectionState.NONE -> R.drawable.base_calendar_day_background
      TravelNoticeCellSelectionState.HIGHLIGHTED_WITH_ROUNDED_LEFT -> R.drawable.travel_notices_middle_date_left_edge_background
      TravelNoticeCellSelectionState.HIGHLIGHTED_WITH_ROUNDED_RIGHT -> R.drawable.travel_notices_middle_date_right_edge_background
      TravelNoticeCellSelectionState.HIGHLIGHTED -> R.drawable.travel_notices_middle_date_background
    }
    holder.dayText.setBackgroundResource(backgroundRes)
  }

  class TravelNoticeDateSelectionCellHolder : RecyclerHolder() {

    /**
     * Lateinit, so calling bind on a holder whose bindView has not yet run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dayText: TextView

    override fun bindView(itemView: View) {
      dayText = itemView.findViewById(R.id.dayText)
    }
  }
}
