/*
 * A list row model that shows an account's name and number. Its bind resolves both StringProvider
 * values against the row's context and either greys the name and drops the tap handler, or uses
 * the theme colour and forwards taps to clickListener. Its unbind clears the handler so a recycled
 * row keeps no stale callback.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class FromAccountRecyclerModel(
        val name: StringProvider,
        val isAccountSelectionDisabled: Boolean,
        val number: StringProvider,
        val clickListener: () -> Unit
) : RecyclerModel<FromAccountViewHolder>() {

    override fun createNewHolder() = FromAccountViewHolder()

    override fun getDefaultLayout() = R.layout.view_from_account_item_recycler_model

    override fun bind(holder: FromAccountViewHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        holder.accountName.text = name.provideString(context)
        // Both branches set the colour and the listener, because a reused holder may still carry
        // the opposite state from an earlier bind.
        if (isAccountSelectionDisabled) {
            holder.accountName.setTextColor(
                context.getColorIntFromAttr(R.attr.body_text_secondary_color))
            holder.itemView.setOnClickListener(null)
        } else {
            holder.accountName.setTextColor(
                context.getColorIntFromAttr(R.attr.body_text_theme_color))
            holder.itemView.setOnClickListener { clickListener.invoke() }
        }

        holder.accountNumber.text = number.provideString(context)
    }

    override fun unbind(holder: FromAccountViewHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }
}
