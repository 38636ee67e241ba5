/*
 * Recycler row model for an empty group: binding draws the root as the given card section, then
 * shows the supplied icon and message. The message comes from a StringProvider resolved with the
 * text view's context at bind time, not held as a string in the model.
 */
package com.welnemex.zelle.ui.activity.items

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.databinding.ZelleItemActivityGroupEmptyBinding

data class ActivityEmptyGroupModel(
    private val emptyMessage: StringProvider,
    @DrawableRes private val emptyIcon: Int,
    private val section: CardBackground.Section
) : ViewBindingRecyclerModel<ZelleItemActivityGroupEmptyBinding>(ZelleItemActivityGroupEmptyBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityGroupEmptyBinding>) {
        with(holder.views) {
            super.bind(holder)
            // The section is a constructor value, so the caller decides where this row sits within
            // the card.
            root.setElevatedSection(section)
            emptyStateIcon.setImageResource(emptyIcon)
            emptyState.text = emptyMessage.provideString(emptyState.context)
        }
    }
}
