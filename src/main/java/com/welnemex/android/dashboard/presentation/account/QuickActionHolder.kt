/*
 * Holds a quick action row's views, which stay unset until bindView runs, so reading them earlier
 * throws.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.dashboard.R

class QuickActionHolder : RecyclerHolder() {
    lateinit var view: View
    lateinit var text: TextView

    override fun bindView(itemView: View) {
        view = itemView
        text = itemView.findViewById(R.id.quick_action_text)
    }
}
