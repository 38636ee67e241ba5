/*
 * Renders the payee list's empty-state row, showing the given text and an add-payee button that
 * appears only when an add callback is supplied.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.view.View

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payment.databinding.RowEmptyPayeeListBinding

internal data class EmptyPayeeListRecyclerModel(
    val emptyText: Int,
    val addPayee: (() -> Unit)?
) : ViewBindingRecyclerModel<RowEmptyPayeeListBinding>(RowEmptyPayeeListBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowEmptyPayeeListBinding>) {
        super.bind(holder)
        holder.views.emptyAddPayee.setOnClickListener { addPayee?.invoke() }
        // emptyText goes to setText(Int), so it must be a string resource id, not a literal.
        holder.views.payeeListEmptyView.setText(emptyText)
        // With no callback the button is hidden, and its click listener would do nothing anyway
        // because of the safe call.
        holder.views.emptyAddPayee.visibility = if (addPayee == null) View.GONE else View.VISIBLE
    }
}
