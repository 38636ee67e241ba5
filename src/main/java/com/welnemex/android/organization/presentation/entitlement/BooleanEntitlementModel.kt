/*
 * Renders one on/off entitlement row: bind fills the name label and sets the toggle's checked and
 * enabled state from the model, then wires the toggle so user changes reach listener with the new
 * value.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.organization.databinding.RowEntitlementBooleanBinding

data class BooleanEntitlementModel(
    val name: String,
    val entitlementEnabled: Boolean,
    val editingEnabled: Boolean,
    val listener: (Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowEntitlementBooleanBinding>(RowEntitlementBooleanBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowEntitlementBooleanBinding>) {
        super.bind(holder)

        holder.views.apply {
            // The qualified reference is needed because inside apply, name resolves to the
            // binding's label view, not to the model property.
            name.text = this@BooleanEntitlementModel.name

            // Without this, the listener fires when onBind sets the current element state
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = entitlementEnabled
            toggle.isEnabled = editingEnabled
            // Attached only after isChecked and isEnabled are set, so the state restored above
            // never calls listener.
            toggle.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
        }
    }
}
