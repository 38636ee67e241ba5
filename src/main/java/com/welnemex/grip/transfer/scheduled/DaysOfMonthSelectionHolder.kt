/*
 * Holds the day label view for one picker row; text is unset until bindView has looked it up.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DaysOfMonthSelectionHolder : RecyclerHolder() {

    lateinit var text: TextView

    override fun bindView(itemView: View) {
        text = itemView.findViewById(R.id.day_selection_text)
    }

}
