/*
 * Holds the views of one transaction-type rule row: a label, a header group, and a block checkbox
 * and an alert checkbox, each with its own container. bindView looks them all up in the inflated
 * row, so none of the lateinit fields may be read before bindView has run.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardTransactionItemRuleRecyclerHolder : RecyclerHolder() {
    lateinit var parentView: View
    lateinit var labelView: TextView
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * at once.
     */
    lateinit var header: Group
    lateinit var blockContainer: View
    lateinit var blockCheckbox: AppCompatCheckBox
    lateinit var alertContainer: View
    lateinit var alertCheckbox: AppCompatCheckBox

    override fun bindView(itemView: View) {
        parentView = itemView
        labelView = itemView.findViewById(R.id.label)
        header = itemView.findViewById(R.id.header)
        blockContainer = itemView.findViewById(R.id.block_transaction_checkbox_container)
        blockCheckbox = itemView.findViewById(R.id.block_transaction_checkbox)
        alertContainer = itemView.findViewById(R.id.send_notification_checkbox_container)
        alertCheckbox = itemView.findViewById(R.id.send_notification_checkbox)
    }
}
