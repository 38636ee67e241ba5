/*
 * Turns one display account into a list row. It picks the text colours and check-mark visibility
 * from whether this is the selected account, and sends row taps back to the given listener.
 */
package com.welnemex.grip.transfer.member

import android.view.View
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class MemberTransferAccountRecyclerModel(
    val account: DisplayMemberTransferAccount,
    val isSelectedAccount: Boolean,
    val clickListener: (DisplayMemberTransferAccount) -> Unit,
) : RecyclerModel<MemberTransferAccountRecyclerHolder>() {

    public override fun getDefaultLayout(): Int = R.layout.row_member_transfer_account_selection

    override fun createNewHolder(): MemberTransferAccountRecyclerHolder =
        MemberTransferAccountRecyclerHolder()

    override fun bind(holder: MemberTransferAccountRecyclerHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        val color: Int
        // Selected rows use the theme colour and show the check mark. Other rows use the primary
        // colour and set the mark to INVISIBLE, which keeps its space so the text does not shift.
        if (isSelectedAccount) {
            color = context.getColorIntFromAttr(R.attr.body_text_theme_color)
            holder.checkMark.visibility = View.VISIBLE
        } else {
            color = context.getColorIntFromAttr(R.attr.body_text_primary_color)
            holder.checkMark.visibility = View.INVISIBLE
        }
        holder.accountName.setTextColor(color)
        holder.maskedAccountNumber.setTextColor(color)

        // The whole display account is passed back, so the listener receives the same object the
        // caller supplied.
        holder.itemView.setOnClickListener { clickListener(account) }

        holder.accountName.text = account.name.provideString(context)
        holder.maskedAccountNumber.text = account.maskedNumber.provideString(context)
        holder.balance.text = account.balance.provideString(context)
    }

    override fun unbind(holder: MemberTransferAccountRecyclerHolder) {
        super.unbind(holder)
        // Clears the listener so a recycled row view no longer calls back with this model's
        // account.
        holder.itemView.setOnClickListener(null)
    }
}
