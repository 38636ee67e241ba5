/*
 * Shows one hold row in a recycler list from a pair of StringProviders, resolving both with the
 * root view's context when the row is bound.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.HoldsListItemBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class ViewHoldsListItemModel(
    private val item: Pair<StringProvider, StringProvider>
) : ViewBindingRecyclerModel<HoldsListItemBinding>(inflate = HoldsListItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<HoldsListItemBinding>) {
        val context = holder.views.root.context
        // The pair's first element goes to holdAmount and the second to holdLabel, so callers must
        // put the amount first and the label second.
        holder.views.holdAmount.text = item.first.provideString(context)
        holder.views.holdLabel.text = item.second.provideString(context)
    }
}
