/*
 * Copies the view state with the given notification email stored in its email field.
 */
package com.welnemex.android.payee.presentation

internal class EmailUpdate(private val notificationEmail: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(email = notificationEmail)
    }
}
