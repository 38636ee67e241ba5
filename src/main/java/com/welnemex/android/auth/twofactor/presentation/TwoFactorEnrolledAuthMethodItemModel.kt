/*
 * Binds one enrolled two-factor method into a recycler row. It sets the icon, the title and the
 * description, and a click on the row passes the item's type to clickListener.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.databinding.TwoFactorEnrolledAuthMethodRecyclerModelBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

data class TwoFactorEnrolledAuthMethodItemModel(
    val item: RenderableEnrolledAuthMethodItem,
    val clickListener: (TwoFactorEnrolledMethod) -> Unit,
) : ViewBindingRecyclerModel<TwoFactorEnrolledAuthMethodRecyclerModelBinding>(
    TwoFactorEnrolledAuthMethodRecyclerModelBinding::inflate
) {
        override fun bind(
            holder: ViewBindingRecyclerHolder<TwoFactorEnrolledAuthMethodRecyclerModelBinding>
        ) {
            super.bind(holder)
            val itemView = holder.views
            // The title is a string provider, not a resource id, so it needs a Context to resolve.
            // The title view's own context is used for that.
            val context = itemView.title.context
            itemView.icon.setImageResource(item.icon)
            itemView.title.text = item.title.provideString(context)
            itemView.discription.setText(item.description)
            itemView.root.setOnClickListener { clickListener(item.type) }
        }
    }
