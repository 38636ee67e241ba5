/*
 * Recycler row model for a section header: it creates a CardAlertsHeaderRecyclerHolder, uses
 * view_account_alerts_section_header as its default layout, and on bind fills the header from the
 * StringProvider.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardAlertsHeaderRecyclerModel(
    val headerProvider: StringProvider
) : RecyclerModel<CardAlertsHeaderRecyclerHolder>() {

    override fun createNewHolder(): CardAlertsHeaderRecyclerHolder {
        return CardAlertsHeaderRecyclerHolder()
    }

    override fun bind(holder: CardAlertsHeaderRecyclerHolder) {
        super.bind(holder)
        // Text is resolved with the TextView's own context; header is lateinit, so this throws if
        // bindView has not yet assigned it.
        holder.header.text = headerProvider.provideString(holder.header.context)
    }

    public override fun getDefaultLayout(): Int = R.layout.view_account_alerts_section_header
}
