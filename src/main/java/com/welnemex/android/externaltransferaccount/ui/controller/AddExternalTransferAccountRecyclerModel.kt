/*
 * A recycler row, inflated through a generated view binding, whose only behavior is passing taps
 * on its add-account item to a callback.
 */
package com.welnemex.android.externaltransferaccount.ui.controller

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.externaltransferaccount.ui.databinding.AddExternalTransferAccountRecyclerModelBinding

data class AddExternalTransferAccountRecyclerModel(
    val clickListener: () -> Unit
) : ViewBindingRecyclerModel<AddExternalTransferAccountRecyclerModelBinding>(
    AddExternalTransferAccountRecyclerModelBinding::inflate
) {

    override fun bind(holder: ViewBindingRecyclerHolder<AddExternalTransferAccountRecyclerModelBinding>) {
        super.bind(holder)
        // The listener is set on each bind, after super.bind, and the callback takes no arguments,
        // so this row sends no account data back.
        holder.views.addAccountItem.setOnNavigationClickListener {
            clickListener()
        }
    }
}
