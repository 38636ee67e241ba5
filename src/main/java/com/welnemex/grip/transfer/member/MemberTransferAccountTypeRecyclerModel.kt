/*
 * Binds one account type to a row. The selected row gets the theme text colour and a visible check
 * mark, while the others get the primary text colour with the mark hidden. A click anywhere on the
 * row calls clickListener with this row's type.
 */
package com.welnemex.grip.transfer.member

import android.view.View
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R

data class MemberTransferAccountTypeRecyclerModel(
    val type: MemberTransferAccountType,
    val isSelected: Boolean,
    val clickListener: (MemberTransferAccountType) -> Unit
) : RecyclerModel<MemberTransferAccountTypeHolder>() {
    override fun getDefaultLayout() = R.layout.row_member_transfer_account_type_selection

    override fun createNewHolder(): MemberTransferAccountTypeHolder {
        return MemberTransferAccountTypeHolder()
    }

    override fun bind(holder: MemberTransferAccountTypeHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        val colorResId: Int
        if (isSelected) {
            colorResId = context.getColorIntFromAttr(R.attr.body_text_theme_color)
            holder.checkMark.visibility = View.VISIBLE
        } else {
            colorResId = context.getColorIntFromAttr(R.attr.body_text_primary_color)
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same
            // whether or not it is selected.
            holder.checkMark.visibility = View.INVISIBLE
        }

        holder.accountType.setTextColor(colorResId)

        holder.itemView.setOnClickListener { clickListener(type) }
        // The label comes from the type's displayString, resolved against the row's context.
        holder.accountType.text = type.displayString().provideString(holder.itemView.context)
    }
}
