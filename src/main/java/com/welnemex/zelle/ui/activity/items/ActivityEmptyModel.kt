/*
 * Recycler row model for a plain empty state that fills one text view with a message resolved from
 * its StringProvider on each bind; unlike the grouped empty model it sets no icon or card section.
 */
package com.welnemex.zelle.ui.activity.items

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemActivityEmptyBinding

data class ActivityEmptyModel(
    private val emptyMessage: StringProvider
) : ViewBindingRecyclerModel<ZelleItemActivityEmptyBinding>(ZelleItemActivityEmptyBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityEmptyBinding>) {
        with(holder.views) {
            super.bind(holder)
            emptyState.text = emptyMessage.provideString(emptyState.context)
        }
    }
}
