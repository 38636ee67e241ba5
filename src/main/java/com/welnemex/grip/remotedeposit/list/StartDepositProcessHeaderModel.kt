/*
 * Recycler row model for the header whose button starts the deposit process, supplying its layout
 * and holder.
 */
package com.welnemex.grip.remotedeposit.list

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.grip.R

data class StartDepositProcessHeaderModel(
    private val startProcessListener: () -> Unit
) : RecyclerModel<StartDepositProcessHeaderHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_start_deposit_process_header

    override fun createNewHolder() = StartDepositProcessHeaderHolder()

    override fun bind(holder: StartDepositProcessHeaderHolder) {
        // The holder's action must already be assigned by bindView, or this lateinit access
        // throws.
        holder.action.setOnSingleClickListener { startProcessListener() }
    }
}
