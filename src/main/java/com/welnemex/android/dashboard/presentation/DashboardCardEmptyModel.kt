/*
 * Recycler row model for an empty state. It inflates RowEmptyBinding and, on bind, sets the
 * message from a string resource id and the icon from an image resource id, both supplied when the
 * model is built.
 */
package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowEmptyBinding

data class DashboardCardEmptyModel(
    private val iconRes: Int,
    private val textRes: Int
) : ViewBindingRecyclerModel<RowEmptyBinding>(RowEmptyBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowEmptyBinding>) {
        super.bind(holder)
        holder.views.emptyMessage.setText(textRes)
        holder.views.emptyIcon.setImageResource(iconRes)
    }
}
