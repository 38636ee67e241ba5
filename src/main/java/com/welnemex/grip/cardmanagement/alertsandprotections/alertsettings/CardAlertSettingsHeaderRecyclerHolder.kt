/*
 * Holds a settings header row's primary, secondary and error TextViews, which bindView finds by
 * id. These fields are lateinit, so reading any of them before bindView runs throws.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertSettingsHeaderRecyclerHolder : RecyclerHolder() {
    lateinit var primaryHeader: TextView
    lateinit var secondaryHeader: TextView
    lateinit var errorHeader: TextView

    override fun bindView(itemView: View) {
        primaryHeader = itemView.findViewById(R.id.primary_header)
        secondaryHeader = itemView.findViewById(R.id.secondary_header)
        errorHeader = itemView.findViewById(R.id.error_header)
    }
}
