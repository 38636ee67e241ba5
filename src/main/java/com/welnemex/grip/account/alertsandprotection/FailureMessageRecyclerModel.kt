/*
 * Row model for the failure message: binding makes the entire row clickable, calling the supplied
 * listener on each tap.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class FailureMessageRecyclerModel(
        val clickListener: () -> Unit
) : RecyclerModel<FailureMessageRecyclerHolder>() {

    override fun createNewHolder() =
            FailureMessageRecyclerHolder()

    override fun bind(holder: FailureMessageRecyclerHolder) {
        super.bind(holder)

        // Rebinding replaces any earlier listener, so only the latest model's callback fires.
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.view_account_alerts_failure_message_recycler_model
}
