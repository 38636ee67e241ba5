/*
 * Binds a timeline action row in a recycler list. It styles the card part given by section, labels
 * the button and wires it to the item's callback. For a top or bottom section it then repositions
 * valueLayout through ConstraintUtil, anchored on placeholderIcon's bottom.
 */
package com.welnemex.zelle.ui.activity.detail.items

import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.activity.detail.HistoryItemViewState
import com.welnemex.zelle.ui.common.utils.ConstraintUtil
import com.welnemex.zelle.ui.databinding.ZelleItemActivityDetailWithActionBinding

data class ActivityDetailWithActionModel(
    private val section: CardBackground.Section,
    private val item: HistoryItemViewState.TimelineAction
): ViewBindingRecyclerModel<ZelleItemActivityDetailWithActionBinding>(ZelleItemActivityDetailWithActionBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityDetailWithActionBinding>) {
        with(holder.views) {
            root.setElevatedSection(section)
            // The label is resolved with the button's own context, so its resources and locale
            // apply.
            actionButton.text = item.label.provideString(actionButton.context)
            // Runs the item's stored lambda on each tap, and a later bind replaces this listener.
            actionButton.setOnClickListener {
                item.action()
            }

            // Other sections leave the layout's constraints as they are.
            when (section) {
                CardBackground.Section.TOP -> {
                    // For TOP, dateLine's TOP side is paired with placeholderIcon's BOTTOM.
                    ConstraintUtil.changeConstraint(
                        valueLayout, dateLine, TOP,
                        placeholderIcon, BOTTOM
                    )
                }
                CardBackground.Section.BOTTOM -> {
                    // For BOTTOM, dateLine's BOTTOM side is paired with placeholderIcon's BOTTOM
                    // instead.
                    ConstraintUtil.changeConstraint(
                        valueLayout, dateLine, BOTTOM,
                        placeholderIcon, BOTTOM
                    )
                }
                else -> {
                    // No change is required
                }
            }
        }
    }
}
