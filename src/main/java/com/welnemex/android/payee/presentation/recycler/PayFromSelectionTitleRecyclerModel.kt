/*
 * Renders a section title row in the pay-from list, turning its StringProvider label into text
 * each time the row is bound.
 */
package com.welnemex.android.payee.presentation.recycler

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.R

data class PayFromSelectionTitleRecyclerModel(
    val label: StringProvider
) : RecyclerModel<PayFromSelectionTitleHolder>() {

    override fun getDefaultLayout() = R.layout.view_pay_from_selection_title

    override fun createNewHolder() = PayFromSelectionTitleHolder()

    override fun bind(holder: PayFromSelectionTitleHolder) {
        super.bind(holder)

        // The label is resolved with the TextView's own context on every bind, so it follows that
        // context's resources.
        holder.headerText.text = label.provideString(holder.headerText.context)
    }
}
