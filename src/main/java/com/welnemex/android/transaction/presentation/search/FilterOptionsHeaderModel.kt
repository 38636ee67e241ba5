/*
 * Row model for a filter-options section header: bind sets the title from a string resource and
 * wires the select-all button's click callback, label and visibility.
 */
package com.welnemex.android.transaction.presentation.search

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowFilterOptionsHeaderBinding

data class FilterOptionsHeaderModel(
    @StringRes val text: Int,
    @StringRes val selectAllButtonText: Int,
    val showSelectAll: Boolean,
    val selectAllClickListener: () -> Unit
) : ViewBindingRecyclerModel<RowFilterOptionsHeaderBinding>(RowFilterOptionsHeaderBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsHeaderBinding>) {
        super.bind(holder)
        holder.views.title.setText(text)
        holder.views.selectAll.setOnClickListener { selectAllClickListener() }
        // INVISIBLE rather than GONE keeps the button's space reserved, so toggling select-all
        // does not shift the rest of the row.
        holder.views.selectAll.visibility = if (showSelectAll) View.VISIBLE else View.INVISIBLE
        holder.views.selectAll.setText(selectAllButtonText)
    }
}
