/*
 * Copies the view state with only the name on the bill replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class NameOnBillUpdate(private val nameOnBill: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(nameOnBill = nameOnBill)
    }
}
