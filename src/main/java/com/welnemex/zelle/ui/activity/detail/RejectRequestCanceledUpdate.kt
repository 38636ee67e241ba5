/*
 * Returns a copy of the state with only the progress text cleared.
 */
package com.welnemex.zelle.ui.activity.detail

internal object RejectRequestCanceledUpdate : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(it: ActivityDetailModalState) = it.copy(
        progressViewState = null,
    )
}
