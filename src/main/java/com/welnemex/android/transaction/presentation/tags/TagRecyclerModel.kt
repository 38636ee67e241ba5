/*
 * Describes one tag row in a recycler list. On bind it copies the tag's name, checked state and
 * enabled flag onto the RowTagBinding views, and passes row clicks to the callback.
 */
package com.welnemex.android.transaction.presentation.tags

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowTagBinding

data class TagRecyclerModel(
    val enabled: Boolean,
    val tag: String,
    val isSelected: Boolean,
    val tagClickListener: (tag: String) -> Unit
) : ViewBindingRecyclerModel<RowTagBinding>(RowTagBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowTagBinding>) {
        super.bind(holder)

        with(holder) {
            views.root.isEnabled = enabled
            views.tagChecked.isEnabled = enabled
            views.tagName.text = tag
            views.tagChecked.isChecked = isSelected

            // The listener is set again on each bind, so a recycled row reports this model's tag
            // rather than an earlier one.
            views.root.setOnClickListener { tagClickListener(tag) }
        }
    }
}
