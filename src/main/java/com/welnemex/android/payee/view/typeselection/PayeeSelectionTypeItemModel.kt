/*
 * Shows one payee-creation type option as a recycler row with its icon, its name and optional
 * subtext, and sends the option's type to the supplied callback when the row is tapped.
 */
package com.welnemex.android.payee.view.typeselection

import android.view.View
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payee.databinding.PayeeTypeSelectionRecylerModelBinding
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.RenderablePayeeCreationTypeListItem

data class PayeeSelectionTypeItemModel(
    val item: RenderablePayeeCreationTypeListItem,
    val clickListener: (PayeeSelectionType) -> Unit
) : ViewBindingRecyclerModel<PayeeTypeSelectionRecylerModelBinding>(
    PayeeTypeSelectionRecylerModelBinding::inflate
) {
    override fun bind(
        holder: ViewBindingRecyclerHolder<PayeeTypeSelectionRecylerModelBinding>
    ) {
        super.bind(holder)

        holder.views.icon.setImageResource(item.icon)
        holder.views.text.setText(item.name)
        item.subText?.let { subText -> holder.views.subtext.setText(subText) }
        // Visibility is set on every bind because text is only set when subtext exists, so a
        // recycled row that showed subtext earlier hides it for an item with none.
        holder.views.subtext.visibility = if (item.subText != null) View.VISIBLE else View.GONE
        holder.views.root.setOnClickListener { clickListener.invoke(item.type) }
    }
}
