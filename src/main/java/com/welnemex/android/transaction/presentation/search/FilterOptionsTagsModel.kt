/*
 * Renders every tag as a checkable chip, reusing chips already in the group across binds. Surplus
 * chips are removed first, then each chip is updated in place so its checked state follows
 * selectedTags and a click reports its tag.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowFilterOptionsTagsBinding
import com.google.android.material.chip.Chip

data class FilterOptionsTagsModel(
    val selectedTags: Set<String>,
    val allTags: List<String>,
    val tagClickListener: (String) -> Unit
) : ViewBindingRecyclerModel<RowFilterOptionsTagsBinding>(RowFilterOptionsTagsBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsTagsBinding>) {
        super.bind(holder)
        // For example, 5 existing chips and 3 tags removes 2 chips starting at index 3.
        if (holder.views.chipGroup.childCount > allTags.size) {
            val extraChips = holder.views.chipGroup.childCount - allTags.size
            holder.views.chipGroup.removeViews(allTags.size, extraChips)
        }

        for ((index, tag) in allTags.withIndex()) {
            // Past the last child getChildAt returns null, so a new chip is created and appended
            // at this index.
            val chipView = holder.views.chipGroup.getChildAt(index) as Chip? ?: Chip(holder.views.root.context).apply { holder.views.chipGroup.addView(this) }
            chipView.apply {
                isCheckable = true
                text = tag
                isChecked = tag in selectedTags
                setOnClickListener { tagClickListener(tag) }
            }
        }
    }
}
