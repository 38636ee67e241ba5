/*
 * Fills one activity row from an ActivityItem: theme color attributes are turned into color ints
 * through the row's context, the card section and divider are applied, the avatar shows either
 * initials or an image, the texts come from the item's string providers, and taps go to the
 * supplied callback.
 */
package com.welnemex.zelle.ui.activity.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.activity.ActivityItem
import com.welnemex.zelle.ui.databinding.ZelleItemActivityBinding

/**
 * Being a data class, its equality covers all four properties, including the click lambda, which
 * compares by reference.
 */
data class ActivityItemModel(
    private val section: CardBackground.Section,
    private val showDivider: Boolean,
    private val item: ActivityItem,
    private val activityItemClickListener: () -> Unit,
) : ViewBindingRecyclerModel<ZelleItemActivityBinding>(ZelleItemActivityBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityBinding>) = with(holder.views) {

        // The item holds theme attribute ids rather than colors, so each is resolved against the
        // current theme here.
        val statusIconColor = root.context.getColorIntFromAttr(item.statusIconColor)
        val statusColor = root.context.getColorIntFromAttr(item.statusColor)
        val amountColor = root.context.getColorIntFromAttr(item.amountColor)

        root.setElevatedSection(section)

        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Only the branch for the avatar's actual variant runs: the first for initials, the second
        // for an image.
        item.avatarViewState.fold(
            { initials -> avatar.setInitials(initials.provideString(avatar.context)) },
            { image -> avatar.setImage(image) }
        )

        primaryText.text = item.primary.provideString(primaryText.context)
        statusIcon.setImageResource(item.statusIcon)
        // A single-color list tints the icon the same in every view state.
        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(statusIconColor))
        statusText.text = item.status.provideString(statusText.context)
        statusText.setTextColor(statusColor)
        secondaryText.text = item.secondary.provideString(secondaryText.context)
        amount.setTextColor(amountColor)
        amount.text = item.amount.provideString(amount.context)

        // This is set on every bind so a recycled row calls this model's callback rather than the
        // previous one's.
        root.setOnSingleClickListener { activityItemClickListener() }
    }
}
