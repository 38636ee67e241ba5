package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.common.dialog.genericError

/**
 * Shows the generic error dialog and marks the screen uninitialized. isLoading is left as it is.
 */
private object AcceptRequestReviewViewModelOnInitFailure :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(dialog = Dialog(DialogType.INIT_GENERIC_ERROR, genericError()), isInitialized = false)
}
