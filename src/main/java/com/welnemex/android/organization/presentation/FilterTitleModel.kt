/*
 * Describes a recycler row that shows a filter section title from a string resource. Because it is
 * a data class, two models with the same resource id compare equal.
 */
package com.welnemex.android.organization.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.organization.databinding.RowFilterTitleBinding

data class FilterTitleModel(
    @StringRes val text: Int,
) : ViewBindingRecyclerModel<RowFilterTitleBinding>(RowFilterTitleBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterTitleBinding>) {
        super.bind(holder)
        holder.views.title.setText(text)
    }
}
