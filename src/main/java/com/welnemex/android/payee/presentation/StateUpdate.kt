/*
 * Stores the given state text uppercased with Locale.ROOT, so "ny" becomes "NY" whatever the
 * device locale is.
 */
package com.welnemex.android.payee.presentation

import java.util.Locale

internal class StateUpdate(
        private val state: String
) : (EditPayeeViewState) -> EditPayeeViewState {

    override fun invoke(applyUpdate: EditPayeeViewState): EditPayeeViewState =
            applyUpdate.copy(state = state.uppercase(Locale.ROOT))
}
