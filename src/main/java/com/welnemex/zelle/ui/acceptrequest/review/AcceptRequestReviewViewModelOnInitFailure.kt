package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.ui.common.dialog.genericError

/**
 * Shows the generic error dialog and ends the screen's loading state.
 */
internal object AcceptRequestReviewViewModelOnInitFailure :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(acceptRequestDialog = Dialog(DialogType.INIT_GENERIC_ERROR, genericError()), isLoading = false)
}
