/*
 * Recycler row model that shows a deposit-list type spinner and passes the chosen type and
 * selection callback to it.
 */
package com.welnemex.grip.remotedeposit.list

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class RemoteDepositListTypeSpinnerModel(
    private val selectedType: DepositListType,
    private val typeSelectedListener: (DepositListType) -> Unit
) : RecyclerModel<RemoteDepositListTypeSpinnerHolder>() {
    override fun getDefaultLayout(): Int = R.layout.view_deposit_list_type_spinner

    override fun createNewHolder() = RemoteDepositListTypeSpinnerHolder()

    override fun bind(holder: RemoteDepositListTypeSpinnerHolder) {
        // Both values are set again on every bind, so a reused holder takes this model's type and
        // listener.
        holder.spinner.setSelectedDepositListType(selectedType)
        holder.spinner.setCallback(typeSelectedListener)
    }
}
