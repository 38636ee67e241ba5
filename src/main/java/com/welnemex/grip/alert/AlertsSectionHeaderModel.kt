/*
 * Defines a recycler row that shows one section's header text. The holder finds the header
 * TextView when its view is bound. bind then resolves the StringProvider against that view's
 * context, so the text is produced at display time. bind depends on bindView having run first,
 * since reading the lateinit header earlier throws.
 */
package com.welnemex.grip.alert

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class AlertsSectionHeaderModel(
    val headerProvider: StringProvider
) : RecyclerModel<AlertsSectionHeaderModel.AlertsSectionHeaderHolder>() {

    class AlertsSectionHeaderHolder : RecyclerHolder() {
        lateinit var header: TextView

        override fun bindView(itemView: View) {
            header = itemView.findViewById(R.id.header)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_alert_section_header

    override fun createNewHolder(): AlertsSectionHeaderHolder = AlertsSectionHeaderHolder()

    override fun bind(holder: AlertsSectionHeaderHolder) {
        super.bind(holder)

        holder.header.text = headerProvider.provideString(holder.header.context)
    }
}
