/*
 * Reducer that sets the loading flag to true on a copy of the modal state, keeping every other
 * field.
 */
package com.welnemex.zelle.ui.activity.detail

internal object LoadData : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(state: ActivityDetailModalState): ActivityDetailModalState {
        return state.copy(
            isLoading = true,
        )
    }
}
