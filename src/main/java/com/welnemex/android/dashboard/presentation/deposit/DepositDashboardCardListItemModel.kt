/*
 * Describes one deposit row and binds it to a RowDepositCardBinding inflated through the base
 * model. Because this is a data class, equality compares every constructor value, including the
 * click lambda. bind fills in the text fields and resolves the status color attribute once. That
 * one color is used for both the status text and the icon tint, and card taps report the deposit
 * id.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.databinding.RowDepositCardBinding
import com.welnemex.android.deposit.model.DepositId

data class DepositDashboardCardListItemModel(
        private val depositId: DepositId,
        @AttrRes private val statusColor: Int,
        private val name: String,
        private val formattedAmount: String,
        private val formattedDate: String,
        @StringRes private val statusText: Int,
        @DrawableRes private val statusIcon: Int,
        private val clickListener: (DepositId) -> Unit
) : ViewBindingRecyclerModel<RowDepositCardBinding>(RowDepositCardBinding::inflate) {

    @SuppressLint("ResourceType")
    override fun bind(holder: ViewBindingRecyclerHolder<RowDepositCardBinding>) {
        super.bind(holder)

        holder.views.let { views ->
            val context = views.cardLayout.context
            // This local shadows the attribute-id field with the resolved color int, so the calls
            // below receive a real color and not the attribute id.
            val statusColor = context.getColorIntFromAttr(statusColor)

            views.depositAccount.text = name
            views.depositAmount.text = formattedAmount
            views.depositDate.text = formattedDate

            views.depositStatusText.run {
                setText(statusText)
                setTextColor(statusColor)
            }

            views.depositStatusIcon.run {
                setImageResource(statusIcon)
                // The tint is a single-color ColorStateList built from the same resolved value, so
                // the icon matches the status text in every state.
                imageTintList = ColorStateList.valueOf(statusColor)
            }

            // The listener is set again on each bind, so a recycled row reports the id of the
            // deposit it currently shows.
            views.cardLayout.setOnClickListener { clickListener(depositId) }
        }
    }
}
