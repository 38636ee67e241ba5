/*
 * Describes a recycler row with a checkbox and a label for one filter option of type T. Binding
 * sets the label and the checked state, and it wires a row click that passes data back to
 * clickListener.
 */
package com.welnemex.android.organization.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.organization.databinding.RowFilterCheckboxBinding

data class FilterCheckboxModel<T>(
    val data: T,
    val clickListener: (T) -> Unit,
    val isChecked: Boolean,
    @StringRes val text: Int,
) : ViewBindingRecyclerModel<RowFilterCheckboxBinding>(RowFilterCheckboxBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterCheckboxBinding>) {
        super.bind(holder)
        holder.views.apply {
            // The whole row handles clicks, not just the checkbox.
            root.setOnSingleClickListener { clickListener(data) }
            name.setText(text)
            checkbox.isChecked = isChecked
        }
    }
}
