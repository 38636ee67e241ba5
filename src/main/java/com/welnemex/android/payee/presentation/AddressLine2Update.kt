/*
 * Copies the view state with only the second address line replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class AddressLine2Update(private val addressLine2: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(addressLine2 = addressLine2)
    }
}
