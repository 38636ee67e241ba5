/*
 * Shows one message row in a recycler list by inflating AdditionalMessageItemModelBinding and
 * writing the resolved message text into it.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.account.databinding.AdditionalMessageItemModelBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AdditionalMessageListItemModel(
    private val message: StringProvider
): ViewBindingRecyclerModel<AdditionalMessageItemModelBinding>(inflate = AdditionalMessageItemModelBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<AdditionalMessageItemModelBinding>) {
        val context = holder.views.root.context
        // The StringProvider is resolved with the root view's context each time bind runs, so no
        // context is stored in the model.
        holder.views.message.text = message.provideString(context)
    }
}
