/*
 * Recycler row model for a tappable button; binding routes clicks on the inflated root view to the
 * caller's lambda.
 */
package com.welnemex.zelle.ui.activity.items

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemActivityButtonBinding

data class ActivityButtonModel(
    val onClickListener: () -> Unit
) : ViewBindingRecyclerModel<ZelleItemActivityButtonBinding>(ZelleItemActivityButtonBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityButtonBinding>) {
        super.bind(holder)
        // Set on every bind, replacing the listener left by any model bound earlier to this
        // holder.
        holder.views.root.setOnClickListener {
            onClickListener()
        }
    }
}
