/*
 * Binds one history timeline entry into a row of a sectioned card. It resolves the entry's colour
 * attribute, fills in the title and the optional caption, and tints the status icon. For top or
 * bottom sections it then changes one constraint of dateLine against statusIcon inside
 * historyLayout. All the work happens in bind and depends only on the section and item that this
 * data class holds.
 */
package com.welnemex.zelle.ui.activity.detail.items

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.zelle.ui.activity.detail.HistoryItemViewState
import com.welnemex.zelle.ui.common.utils.ConstraintUtil
import com.welnemex.zelle.ui.databinding.ZelleItemActivityDetailWithHistoryBinding

data class ActivityDetailWithHistoryModel(
    private val section: CardBackground.Section,
    private val item: HistoryItemViewState.TimelineEntry
) : ViewBindingRecyclerModel<ZelleItemActivityDetailWithHistoryBinding>(ZelleItemActivityDetailWithHistoryBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityDetailWithHistoryBinding>) = holder.views.run {
        val context = root.context
        // item.color is a theme attribute, so it is resolved against the root context into a
        // colour int before it is used for tinting.
        val color = context.getColorIntFromAttr(item.color)

        root.setElevatedSection(section)

        primaryText.text = item.title.provideString(primaryText.context)
        if (item.caption != null) {
            secondaryText.text = item.caption.provideString(secondaryText.context)
        }
        // Visibility is set on every bind, so a null caption collapses the view with GONE instead
        // of showing text left over from an earlier bind.
        secondaryText.visibility = if (item.caption != null) View.VISIBLE else View.GONE

        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(color))
        when (section) {
            CardBackground.Section.TOP -> ConstraintUtil.changeConstraint(
                historyLayout, dateLine, ConstraintSet.TOP, statusIcon, ConstraintSet.BOTTOM
            )
            CardBackground.Section.BOTTOM -> ConstraintUtil.changeConstraint(
                historyLayout, dateLine, ConstraintSet.BOTTOM, statusIcon, ConstraintSet.TOP
            )
            else -> { /* no-op */ }
        }
    }
}
