/*
 * Row model for the add-image tile. It holds only a callback and sends taps on the row's root view
 * to it.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.transaction.databinding.RowAddImageBinding

data class TransactionAddImageRecyclerModel(
        private val clickListener: () -> Unit
) : ViewBindingRecyclerModel<RowAddImageBinding>(RowAddImageBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowAddImageBinding>) {
        super.bind(holder)
        // The listener is set again on every bind, so a reused view calls the callback of the
        // model now bound to it.
        holder.views.root.setOnNavigationClickListener { clickListener() }
    }
}
