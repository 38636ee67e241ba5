/*
 * Shows one row whose AsyncSwitch controls notifications for all transactions. While isLoading,
 * bind shows only the switch's progress state. Otherwise it sets the accessibility text and
 * applies isChecked without animation before revealing the switch. In both states the switch's
 * callbacks read this model's isChecked and pass each toggle to allTransactionsClickListener.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.AsyncSwitch
import com.welnemex.grip.R

data class CardAllTransactionsRecyclerModel(
        val isChecked: Boolean,
        val isLoading: Boolean,
        val allTransactionsClickListener: (Boolean) -> Unit
) : RecyclerModel<CardAllTransactionsRecyclerHolder>() {

    override fun createNewHolder() = CardAllTransactionsRecyclerHolder()

    override fun bind(holder: CardAllTransactionsRecyclerHolder) {
        super.bind(holder)
        holder.toggle.apply {
            if (isLoading) {
                // While loading, the view keeps whatever contentDescription and checked state it
                // had before.
                showProgress()
            } else {
                contentDescription = holder.toggle.context.resources.getString(R.string.notify_for_all_transactions)
                setCheckedWithoutAnimation(this@CardAllTransactionsRecyclerModel.isChecked)
                showSwitch()
            }
            // Set in both states so the switch always reads this model's isChecked (not its own) and forwards
            // toggles to the listener.
            setCallbacks(object : AsyncSwitch.Callbacks {
                override fun isItemChecked() = this@CardAllTransactionsRecyclerModel.isChecked
                override fun updateItem(newIsChecked: Boolean) {
                    allTransactionsClickListener(newIsChecked)
                }
            })
        }
    }

    override fun getDefaultLayout() = R.layout.view_card_all_transactions_recycler_model
}
