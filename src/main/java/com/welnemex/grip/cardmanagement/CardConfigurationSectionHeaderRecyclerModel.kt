/*
 * Renders a section-header row in a recycler list, resolving its text from a StringProvider with
 * the header view's own context at bind time. The holder finds and keeps the TextView in bindView,
 * and bind then writes the resolved string into it.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import android.widget.TextView

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardConfigurationSectionHeaderRecyclerModel(
        val headerProvider: StringProvider
) : RecyclerModel<CardConfigurationSectionHeaderRecyclerModel.CardConfigurationSectionHeaderHolder>() {

    override fun createNewHolder(): CardConfigurationSectionHeaderHolder = CardConfigurationSectionHeaderHolder()

    override fun bind(holder: CardConfigurationSectionHeaderHolder) {
        super.bind(holder)
        holder.header.text = headerProvider.provideString(holder.header.context)
    }

    override fun getDefaultLayout(): Int = R.layout.view_card_configuration_section_header

    class CardConfigurationSectionHeaderHolder : RecyclerHolder() {
        /**
         * Unset until bindView runs, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var header: TextView

        override fun bindView(itemView: View) {
            header = itemView.findViewById(R.id.header)
        }
    }
}
