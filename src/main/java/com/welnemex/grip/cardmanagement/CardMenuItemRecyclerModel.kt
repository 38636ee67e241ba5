/*
 * Binds one card menu row, setting its icon, label resource and enabled state, and making a tap on
 * the row invoke clickListener.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.grip.databinding.ViewCardMenuItemRecyclerModelBinding

data class CardMenuItemRecyclerModel(
    @StringRes val text: Int,
    val clickListener: () -> Unit,
    val drawableItem: Int,
    val isEnabled: Boolean = true,
) : ViewBindingRecyclerModel<ViewCardMenuItemRecyclerModelBinding>(
    ViewCardMenuItemRecyclerModelBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewCardMenuItemRecyclerModelBinding>) {
        super.bind(holder)
        holder.views.apply {
            image.setImageResource(drawableItem)
            // The label qualifier reads the model's string resource id, because inside apply a
            // bare text would resolve to the binding's text view.
            this.text.setText(this@CardMenuItemRecyclerModel.text)
            row.isEnabled = isEnabled
            row.setOnClickListener { clickListener.invoke() }
        }
    }
}
