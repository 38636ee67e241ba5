/*
 * Copies the view state with only the first address line replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class AddressLine1Update(private val addressLine1: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(addressLine1 = addressLine1)
    }
}
