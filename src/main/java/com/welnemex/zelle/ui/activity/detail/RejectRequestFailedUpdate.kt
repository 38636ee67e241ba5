/*
 * Returns a copy of the state with the progress text cleared and a REJECT_REQUEST_ERROR dialog
 * built with informative() content.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.ui.common.dialog.informative

internal object RejectRequestFailedUpdate : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(it: ActivityDetailModalState) = it.copy(
        dialog = Dialog(
            Dialog.Type.REJECT_REQUEST_ERROR,
            informative(),
        ),
        progressViewState = null,
    )
}
