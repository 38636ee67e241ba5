/*
 * Binds a card menu entry through view binding: the icon, the text, the enabled state and a click
 * handler. A tap reports the row's update strategy to the supplied listener. The base class
 * inflates the binding with the given inflate function.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.grip.databinding.ViewCardMenuItemRecyclerModelBinding
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment.UpdateCardStrategy

data class CardServiceItemRecyclerModel(
    @StringRes val text: Int,
    val updateCardStrategy: UpdateCardStrategy,
    val isEnabled: Boolean,
    val clickListener: (UpdateCardStrategy) -> Unit,
    @DrawableRes val drawableItem: Int,
) : ViewBindingRecyclerModel<ViewCardMenuItemRecyclerModelBinding>(
    inflate = ViewCardMenuItemRecyclerModelBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewCardMenuItemRecyclerModelBinding>) {
        super.bind(holder)
        holder.views.apply {
            image.setImageResource(drawableItem)
            // Inside apply, text means the binding's text view, so the qualified this is needed to
            // reach this model's string resource id.
            text.setText(this@CardServiceItemRecyclerModel.text)
            row.isEnabled = isEnabled
            row.setOnClickListener {
                clickListener(updateCardStrategy)
            }
        }
    }
}
