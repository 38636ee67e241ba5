/*
 * Recycler model for the help button in the two-factor method selection list; binding wires the
 * button's click to the supplied callback.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.databinding.TwoFactorMethodSelectionHelpButtonModelBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class TwoFactorSelectionAuthHelpButton(
    private val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<TwoFactorMethodSelectionHelpButtonModelBinding>(
        TwoFactorMethodSelectionHelpButtonModelBinding::inflate,
    ) {
    override fun bind(holder: ViewBindingRecyclerHolder<TwoFactorMethodSelectionHelpButtonModelBinding>) {
        super.bind(holder)
        // The listener is set again on every bind, so a recycled holder calls the callback of the
        // model now bound to it.
        holder.views.needHelpButtonButton.setOnClickListener { clickListener() }
    }
}
