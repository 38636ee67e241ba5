/*
 * Recycler row model for an account placeholder. Its bind puts an optional click action and an
 * optional string resource onto the inflated row binding, and when either is absent it shows that
 * through the row's enabled state and the text's visibility.
 */
package com.welnemex.android.dashboard.presentation.account

import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.RowAccountPlaceholderBinding

internal data class DashboardAccountPlaceholderRecyclerModel(
    @StringRes val text: Int?,
    val clickListener: (() -> Unit)?,
) : ViewBindingRecyclerModel<RowAccountPlaceholderBinding>({ inflater, viewGroup, attachToRoot ->
        RowAccountPlaceholderBinding.inflate(inflater, viewGroup, attachToRoot)
    }) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowAccountPlaceholderBinding>) {
        super.bind(holder)
        clickListener?.let { listener ->
            holder.views.view.setOnSingleClickListener { listener() }
        }
        // With a null listener the row is disabled, so it cannot be activated.
        holder.views.view.isEnabled = clickListener != null
        text?.let {
            holder.views.text.setText(text)
        }
        // isInvisible hides the text but keeps its layout space, so the row keeps the same height
        // with or without text.
        holder.views.text.isInvisible = text == null
    }

}
