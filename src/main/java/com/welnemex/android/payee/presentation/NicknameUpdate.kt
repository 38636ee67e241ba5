/*
 * Copies the view state with only the nickname replaced by the given text.
 */
package com.welnemex.android.payee.presentation

internal class NicknameUpdate(private val nickname: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(nickname = nickname)
    }
}
