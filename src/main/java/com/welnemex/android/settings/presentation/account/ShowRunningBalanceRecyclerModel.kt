/*
 * Shows a running-balance row whose switch is set from the model and reports the user's later
 * changes to the given callback.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.RowRunningBalanceBinding

internal data class ShowRunningBalanceRecyclerModel(
    val runningBalanceEnabled: Boolean,
    val onShowRunningBalanceChangedListener: (Boolean) -> Unit,
) : ViewBindingRecyclerModel<RowRunningBalanceBinding>(RowRunningBalanceBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowRunningBalanceBinding>) =
        with(holder.views) {
            // Detach the listener first so setting the initial state doesn't fire it
            showRunningBalanceSwitch.setOnCheckedChangeListener(null)
            showRunningBalanceSwitch.isChecked = runningBalanceEnabled
            // A tap anywhere on the row flips the switch, so it reaches the callback through the
            // same change listener as a tap on the switch itself.
            runningBalanceRow.setOnClickListener { showRunningBalanceSwitch.toggle() }
            // This listener is attached only after the initial state is set, so it fires for user
            // changes alone; for example, toggling from off reports true.
            showRunningBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
                onShowRunningBalanceChangedListener(isChecked)
            }
        }
}
