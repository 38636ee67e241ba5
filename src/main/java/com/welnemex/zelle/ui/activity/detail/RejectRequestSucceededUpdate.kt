/*
 * Returns a copy of the state with only the progress text cleared, the same change the canceled
 * update makes.
 */
package com.welnemex.zelle.ui.activity.detail

internal object RejectRequestSucceededUpdate : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(it: ActivityDetailModalState) = it.copy(
        progressViewState = null,
    )
}
