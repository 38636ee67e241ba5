/*
 * Shows the primary balance row in a recycler list, where the label comes from a StringProvider
 * and the amount is a string that is already formatted.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.PrimaryBalanceItemModelBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class PrimaryBalanceListItemModel(
    private val label: StringProvider,
    private val amount: String
): ViewBindingRecyclerModel<PrimaryBalanceItemModelBinding>(inflate = PrimaryBalanceItemModelBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<PrimaryBalanceItemModelBinding>) {
        val context = holder.views.root.context
        holder.views.primaryLabel.text = label.provideString(context)
        // The amount needs no context, so it is set as is, and two models with equal label and
        // amount are equal data objects.
        holder.views.primaryAmount.text = amount
    }
}
