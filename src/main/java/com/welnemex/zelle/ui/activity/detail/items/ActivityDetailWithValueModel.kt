/*
 * Binds one history timeline note, a title with a plain value string, into a row of a sectioned
 * card. For top or bottom sections it changes one constraint of dateLine against placeholderIcon
 * inside valueLayout, and middle sections leave the layout untouched.
 */
package com.welnemex.zelle.ui.activity.detail.items

import androidx.constraintlayout.widget.ConstraintSet
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.activity.detail.HistoryItemViewState
import com.welnemex.zelle.ui.common.utils.ConstraintUtil
import com.welnemex.zelle.ui.databinding.ZelleItemActivityDetailWithValueBinding

data class ActivityDetailWithValueModel(
    private val section: CardBackground.Section,
    private val item: HistoryItemViewState.TimelineNote
) : ViewBindingRecyclerModel<ZelleItemActivityDetailWithValueBinding>(ZelleItemActivityDetailWithValueBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityDetailWithValueBinding>) = holder.views.run {
        root.setElevatedSection(section)

        primaryText.text = item.title.provideString(primaryText.context)
        // value is assigned as it is, while title needs a context before it yields its string.
        secondaryText.text = item.value

        when (section) {
            CardBackground.Section.TOP -> ConstraintUtil.changeConstraint(
                valueLayout, dateLine, ConstraintSet.TOP, placeholderIcon, ConstraintSet.BOTTOM
            )
            // Both edges passed here are BOTTOM, whereas the history row pairs dateLine's BOTTOM
            // with its icon's TOP.
            CardBackground.Section.BOTTOM -> ConstraintUtil.changeConstraint(
                valueLayout, dateLine, ConstraintSet.BOTTOM, placeholderIcon, ConstraintSet.BOTTOM
            )
            else -> { /* no-op */ }
        }
    }
}
