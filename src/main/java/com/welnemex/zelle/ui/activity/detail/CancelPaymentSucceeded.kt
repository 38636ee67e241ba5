/*
 * Reducer that returns a copy of the modal state with the progress view cleared.
 */
package com.welnemex.zelle.ui.activity.detail

internal object CancelPaymentSucceeded : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(state: ActivityDetailModalState): ActivityDetailModalState = state.copy(progressViewState = null)
}
