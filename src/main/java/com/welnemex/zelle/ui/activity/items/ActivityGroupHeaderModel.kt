/*
 * Recycler row model for a group's title header, drawn as the middle card section with its title
 * resolved from a StringProvider at bind time.
 */
package com.welnemex.zelle.ui.activity.items

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.databinding.ZelleItemActivityGroupHeaderBinding

data class ActivityGroupHeaderModel(
    private val sectionTitle: StringProvider
) : ViewBindingRecyclerModel<ZelleItemActivityGroupHeaderBinding>(ZelleItemActivityGroupHeaderBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityGroupHeaderBinding>) {
        with(holder.views) {
            super.bind(holder)
            // Fixed to the middle section whatever the header's place in the list.
            root.setElevatedSection(CardBackground.Section.MIDDLE)
            title.text = sectionTitle.provideString(title.context)
        }
    }

    /**
     * Returns every span, for example 2 of 2, so the header fills a whole grid row whatever its
     * position or the item count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
}
