/*
 * Recycler model for a divider row that shows a StringProvider's text, inflating
 * divider_external_accounts_disabled into a TransferAccountSelectionDividerHolder.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class TransferAccountSelectionDividerModel(val text: StringProvider) : RecyclerModel<TransferAccountSelectionDividerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.divider_external_accounts_disabled

    override fun createNewHolder(): TransferAccountSelectionDividerHolder = TransferAccountSelectionDividerHolder()

    override fun bind(holder: TransferAccountSelectionDividerHolder) {
        super.bind(holder)
        val context = holder.message.context
        // The string is resolved at bind time with the context of the message view.
        holder.message.text = text.provideString(context)
    }
}
