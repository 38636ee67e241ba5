/*
 * Recycler row model that writes the title string into its action view and sends taps on the row
 * to the supplied callback.
 */
package com.welnemex.zelle.ui.activity.items

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemActivityWithButtonBinding

data class ActivityWithButtonModel(
    private val title: StringProvider,
    private val actionClickListener: () -> Unit
) : ViewBindingRecyclerModel<ZelleItemActivityWithButtonBinding>(ZelleItemActivityWithButtonBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemActivityWithButtonBinding>) {
        holder.views.apply {
            super.bind(holder)
            action.text = title.provideString(action.context)
            // The listener is set on the root view, so a tap anywhere on the row, not only on the
            // action view, calls actionClickListener.
            root.setOnClickListener {
                actionClickListener()
            }
        }
    }
}
