/*
 * Reducer that, in one copy, clears the progress view and opens an informative dialog of the
 * cancel-request error type, replacing any dialog already set.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.ui.common.dialog.informative

internal object CancelRequestFailed : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(state: ActivityDetailModalState): ActivityDetailModalState {
        return state.copy(
            progressViewState = null,
            dialog = Dialog(
                Dialog.Type.CANCEL_REQUEST_ERROR,
                informative()
            ),
        )
    }
}
