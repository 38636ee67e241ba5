/*
 * Holder for one rule description row that keeps the label and description text views found in
 * bindView. Both are lateinit, so bindView must run before a model writes text into them.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardTypeDescriptionRecyclerHolder : RecyclerHolder() {
    lateinit var labelView: TextView
    lateinit var descriptionView: TextView

    override fun bindView(itemView: View) {
        labelView = itemView.findViewById(R.id.label)
        descriptionView = itemView.findViewById(R.id.description)
    }
}
