/*
 * Renders one selectable account of the pay-from list into a PayFromAccountHolder, colouring its
 * text by selection, hiding an empty number and showing a check mark only on the selected row.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import androidx.annotation.ColorInt
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.R

data class PayFromAccountRecyclerModel(
    val account: Account,
    val isSelected: Boolean,
    val callback: (Account) -> Unit
) : RecyclerModel<PayFromAccountHolder>() {

    override fun getDefaultLayout() = R.layout.row_pay_from_account

    override fun createNewHolder() = PayFromAccountHolder()

    override fun bind(holder: PayFromAccountHolder) {
        super.bind(holder)

        val itemView = holder.itemView

        // Selected rows take body_text_theme_color, others body_text_primary_color; the one value
        // is used for both name and number.
        @ColorInt val textColor = itemView.context.getColorIntFromAttr(if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color)

        holder.name.run {
            text = account.name
            setTextColor(textColor)
        }

        holder.number.run {
            // An account whose numbers string is empty hides the number line; the text is still
            // set either way.
            visibility = if (account.numbers.length > 0) View.VISIBLE else View.GONE
            setTextColor(textColor)
            text = maskAccountNumber(account.numbers)
        }

        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE

        // setOnClickListener replaces the previous listener, so a recycled row reports the account
        // it was bound to last.
        holder.itemView.setOnClickListener { callback(account) }
    }
}
