/*
 * Renders the header row of an entitlement group: bind shows the title, turns the icon string into
 * a drawable through a shared IconResolver, and makes the info button report the title to
 * listener.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.organization.databinding.RowEntitlementHeaderBinding

data class EntitlementGroupHeaderModel(
    val title: String,
    val icon: String,
    val listener: (String) -> Unit,
) : ViewBindingRecyclerModel<RowEntitlementHeaderBinding>(RowEntitlementHeaderBinding::inflate) {

    companion object {
        /**
         * Kept in the companion so one resolver serves every header row rather than one per model.
         */
        private val iconResolver = IconResolver()
    }

    override fun bind(holder: ViewBindingRecyclerHolder<RowEntitlementHeaderBinding>) {
        super.bind(holder)
        holder.views.apply {
            title.text = this@EntitlementGroupHeaderModel.title
            icon.setImageResource(iconResolver.getDrawableResource(this@EntitlementGroupHeaderModel.icon))
            // The listener receives the title, not the icon; the controller builds this model with
            // the group name as title.
            infoButton.setOnNavigationClickListener { listener(this@EntitlementGroupHeaderModel.title) }
        }
    }
}
