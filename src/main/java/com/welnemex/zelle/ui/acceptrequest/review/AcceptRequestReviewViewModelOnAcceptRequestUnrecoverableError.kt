/*
 * Reducer that sets the accept-request dialog to the generic-error type with content from
 * informative(), leaving every other field as it was.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.common.dialog.informative

internal object AcceptRequestReviewViewModelOnAcceptRequestUnrecoverableError :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * isSending is cleared together with the dialog change.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(acceptRequestDialog = Dialog(DialogType.ACCEPT_REQUEST_GENERIC_ERROR, informative()), isSending = false)
}
