/*
 * Describes one deposit row for the recycler: bind fills a DepositListItemHolder with the
 * deposit's name, status, amount and date, and routes a tap on the row to clickListener with that
 * deposit's id. The status color is resolved from a theme attribute and shared by the status text
 * and the icon tint. hasElementBelow picks the divider visibility and card section exactly as the
 * deposit-account row does.
 */
package com.welnemex.grip.remotedeposit.list

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.formattedAmount
import com.welnemex.android.deposit.formattedDate
import com.welnemex.android.deposit.id
import com.welnemex.android.deposit.name
import com.welnemex.android.deposit.statusColor
import com.welnemex.android.deposit.statusIcon
import com.welnemex.android.deposit.statusText
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.grip.R

data class DepositListItemModel(
    private val context: Context,
    private val displayDeposit: DisplayDeposit,
    private val hasElementBelow: Boolean,
    private val clickListener: (DepositId) -> Unit
) : RecyclerModel<DepositListItemHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_deposit_list_item

    override fun createNewHolder(): DepositListItemHolder = DepositListItemHolder()

    override fun bind(holder: DepositListItemHolder) {
        super.bind(holder)
        holder.apply {
            // This local context shadows the constructor's context inside apply and resolves the
            // status color, while the name below is formatted with the model's stored context,
            // named explicitly.
            val context = holder.itemView.context
            val statusTextColor = getColorIntFromAttr(context, displayDeposit.statusColor())

            account.text = displayDeposit.name(this@DepositListItemModel.context)
            statusText.setText(displayDeposit.statusText())
            statusText.setTextColor(statusTextColor)
            statusIcon.setImageResource(displayDeposit.statusIcon())
            statusIcon.imageTintList = ColorStateList.valueOf(statusTextColor)
            amount.text = displayDeposit.formattedAmount()
            date.text = displayDeposit.formattedDate()
            // Each bind replaces the row's click listener, so a tap always reports the id of the
            // deposit bound most recently.
            itemView.setOnClickListener { clickListener.invoke(displayDeposit.id()) }

            if (hasElementBelow) {
                divider.visibility = View.VISIBLE
                itemView.setElevatedSection(CardBackground.Section.MIDDLE)
            } else {
                divider.visibility = View.GONE
                itemView.setElevatedSection(CardBackground.Section.BOTTOM)
            }
        }
    }
}
