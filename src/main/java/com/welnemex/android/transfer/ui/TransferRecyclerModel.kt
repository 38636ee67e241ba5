/*
 * Describes one transfer row. The model names its layout and creates a holder that looks up the
 * row's views. Bind fills those views with the transfer's id and plain-string amount and wires the
 * click callback.
 */
package com.welnemex.android.transfer.ui

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transfer.model.Transfer

data class TransferRecyclerModel(
    val transfer: Transfer,
    private val clickListener: () -> Unit
) : RecyclerModel<TransferRecyclerModel.TransferRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.transfer_recycler_model

    override fun createNewHolder(): TransferRecyclerHolder {
        return TransferRecyclerHolder()
    }

    override fun bind(holder: TransferRecyclerHolder) {
        super.bind(holder)

        holder.transferId.text = transfer.id
        // toPlainString avoids exponent notation, so an amount of 1E+3 shows as 1000.
        holder.balance.text = transfer.amount.toPlainString()

        // The listener is set on every bind, replacing whatever a reused row carried.
        holder.itemView.setOnClickListener { clickListener() }
    }

    class TransferRecyclerHolder : RecyclerHolder() {
        lateinit var transferId: TextView
        lateinit var balance: TextView
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
            transferId = itemView.findViewById(R.id.transferId)
            balance = itemView.findViewById(R.id.balance)
        }
    }
}
