/*
 * Copies the view state with only the last name replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class LastNameUpdate(private val lastName: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(lastName = lastName)
    }
}
