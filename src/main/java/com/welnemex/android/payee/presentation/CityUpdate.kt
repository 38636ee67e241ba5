/*
 * Copies the view state with only the city replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class CityUpdate(private val city: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(city = city)
    }
}
