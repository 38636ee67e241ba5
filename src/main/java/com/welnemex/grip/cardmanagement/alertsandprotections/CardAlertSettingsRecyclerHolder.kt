/*
 * Holds the row view and its manage button, looked up once in bindView so the model can attach
 * clicks without searching the view again.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import android.widget.Button
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertSettingsRecyclerHolder: RecyclerHolder() {

    /**
     * Reading either field before bindView runs throws UninitializedPropertyAccessException.
     */
    lateinit var itemView: View
    lateinit var button: Button

    override fun bindView(itemView: View) {
        this.itemView = itemView
        button = itemView.findViewById(R.id.manage_button)
    }
}
