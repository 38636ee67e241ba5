/*
 * Describes one bottom bar button row with an icon, an accessibility description, a plural label
 * and a click action. bind copies these onto the inflated row binding each time a holder is bound.
 */
package com.welnemex.conversations.conversation.composer

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.databinding.RowBottomBarButtonBinding

data class BottomBarButtonModel(
    private val totalButtonCount: Int,
    @DrawableRes private val iconRes: Int,
    @StringRes private val contentDescriptionRes: Int,
    @PluralsRes private val labelRes: Int,
    private val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowBottomBarButtonBinding>(RowBottomBarButtonBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowBottomBarButtonBinding>) {
        holder.views.apply {
            icon.setImageResource(iconRes)
            // The description is resolved from the root view's resources when the row is bound.
            root.contentDescription = root.resources.getString(contentDescriptionRes)
            root.setOnClickListener { clickListener() }
            // The quantity is always 2, so every button shows its plural resource's form for that
            // count.
            label.text = label.resources.getQuantityString(labelRes, 2)
        }
    }
}
