/*
 * Describes one deposit-account row for the recycler: it supplies the row layout, creates a
 * DepositAccountListItemHolder, and in bind copies the account's name and status into that
 * holder's views. The status color comes from a theme attribute and is applied to both the status
 * text and the icon tint so they always match. hasElementBelow alone decides whether the divider
 * shows and which card section shape the row takes.
 */
package com.welnemex.grip.remotedeposit.list

import android.content.res.ColorStateList
import android.view.View

import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.depositaccount.model.name
import com.welnemex.android.depositaccount.model.statusColor
import com.welnemex.android.depositaccount.model.statusIcon
import com.welnemex.android.depositaccount.model.statusText
import com.welnemex.grip.R

data class DepositAccountListItemModel(
    private val displayDepositAccount: DisplayDepositAccount,
    private val hasElementBelow: Boolean
) : RecyclerModel<DepositAccountListItemHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_deposit_account_list_item

    override fun createNewHolder(): DepositAccountListItemHolder = DepositAccountListItemHolder()

    override fun bind(holder: DepositAccountListItemHolder) {
        super.bind(holder)
        holder.apply {
            val context = this.itemView.context
            // statusColor() yields a theme attribute, resolved against this row's context into one
            // color int that is reused for the text and the tint.
            val statusTextColor = getColorIntFromAttr(context, displayDepositAccount.statusColor())

            account.text = displayDepositAccount.name(context)
            statusText.text = displayDepositAccount.statusText(context)
            statusText.setTextColor(statusTextColor)
            statusIcon.setImageResource(displayDepositAccount.statusIcon())
            statusIcon.imageTintList = ColorStateList.valueOf(statusTextColor)

            // A row with another row below shows its divider and takes the MIDDLE section, while
            // the last row hides it and takes BOTTOM; both branches set both values, so nothing
            // left on the views by an earlier bind remains.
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
