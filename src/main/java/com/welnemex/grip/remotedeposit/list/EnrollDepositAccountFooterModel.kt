/*
 * Describes the list footer, which calls clickListener when tapped; it uses its own layout and a
 * holder that keeps only the root view.
 */
package com.welnemex.grip.remotedeposit.list

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.grip.R

/**
 * clickListener takes no argument, because the footer carries no account or deposit data.
 */
data class EnrollDepositAccountFooterModel(private val clickListener: () -> Unit) :
    RecyclerModel<EnrollDepositAccountFooterHolder>() {
    override fun getDefaultLayout(): Int = R.layout.view_deposit_list_footer

    override fun createNewHolder(): EnrollDepositAccountFooterHolder =
        EnrollDepositAccountFooterHolder()

    override fun bind(holder: EnrollDepositAccountFooterHolder) {
        holder.itemView.setOnSingleClickListener { clickListener.invoke() }
    }
}
