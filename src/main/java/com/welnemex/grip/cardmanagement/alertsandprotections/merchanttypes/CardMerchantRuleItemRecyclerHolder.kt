/*
 * Holds references to one merchant rule row's views: the label, the header group, and the alert
 * and block checkboxes with their tap containers. bindView looks them up once from the row view,
 * so every field is unset until it runs.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardMerchantRuleItemRecyclerHolder : RecyclerHolder() {

    lateinit var parentView: View
    lateinit var labelView: TextView
    /**
     * This is a ConstraintLayout Group, so changing its visibility shows or hides all the header
     * views it references at once.
     */
    lateinit var header: Group

    lateinit var alertContainer: View
    lateinit var blockContainer: View

    lateinit var alertCheckbox: AppCompatCheckBox
    lateinit var blockCheckbox: AppCompatCheckBox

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
