/*
 * Copies the view state with only the name field replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class NameUpdate(private val name: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(name = name)
    }
}
