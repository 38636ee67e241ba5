/*
 * Holds one alert setting row's views, found by ID under the row's root in bindView; the fields
 * are lateinit, so reading any before bindView throws.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertSettingsItemRecyclerHolder : RecyclerHolder() {
    lateinit var parentView: View
    lateinit var primaryText: TextView
    lateinit var secondaryText: TextView
    lateinit var checkBox: AppCompatCheckBox

    override fun bindView(itemView: View) {
        // The root is kept so the model can set the row's click listener and read its context.
        parentView = itemView
        primaryText = itemView.findViewById(R.id.primary_text)
        secondaryText = itemView.findViewById(R.id.secondary_text)
        checkBox = itemView.findViewById(R.id.check_box)
    }
}
