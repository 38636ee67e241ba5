/*
 * Holds the label and three day-choice buttons of the twice-a-month row, looked up once in
 * bindView. The lateinit fields must be bound before a model reads them.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class TwiceAMonthOptionsHolder : RecyclerHolder() {
    lateinit var label: TextView
    lateinit var firstAndFifteenthButton: TextView
    lateinit var fifteenthAndLastButton: TextView
    lateinit var otherButton: TextView

    /**
     * The ids looked up here must exist in the layout that the model supplies.
     */
    override fun bindView(itemView: View) {
        label = itemView.findViewById(R.id.label)
        firstAndFifteenthButton = itemView.findViewById(R.id.first_and_fifteenth_button)
        fifteenthAndLastButton = itemView.findViewById(R.id.fifteenth_and_last_button)
        otherButton = itemView.findViewById(R.id.other_button)
    }
}
