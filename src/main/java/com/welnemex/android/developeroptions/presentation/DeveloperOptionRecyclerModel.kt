/*
 * Binds one option to a row: it shows the label, sets the toggle from the property's current
 * value, and sends taps on the row or the switch to the listener with the new state.
 */
package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.developeroptions.databinding.RowDevOptionBinding

data class DeveloperOptionRecyclerModel(
    val developerOption: DeveloperOption,
    val clickListener: (DeveloperOption, Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowDevOptionBinding>(RowDevOptionBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowDevOptionBinding>) {
        super.bind(holder)
        holder.views.label.text = developerOption.label
        // Clearing the listener first stops the isChecked assignment below from firing the
        // callback on a recycled row, which would report a change the user never made.
        holder.views.toggle.setOnCheckedChangeListener(null)
        holder.views.toggle.isChecked = developerOption.property.get()
        holder.views.toggle.setOnCheckedChangeListener { _, isChecked ->
            clickListener(developerOption, isChecked)
        }
        holder.views.root.setOnClickListener { holder.views.toggle.toggle() }
        holder.views.root.isEnabled = developerOption.enabled
        holder.views.toggle.isEnabled = developerOption.enabled
    }
}
