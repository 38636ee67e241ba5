/*
 * Reducer that shows a cannot-send dialog telling the user their payments limit was exceeded, with
 * one OK button and no negative button. The dialog is tagged ACCEPT_REQUEST_VELOCITY_EXCEEDED, so
 * whatever observes acceptRequestDialog can react to this case on its own.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * It keeps no state of its own, so applying it twice gives the same dialog and flag values as
 * applying it once.
 */
internal object AcceptRequestReviewViewModelOnAcceptRequestVelocityExceeded :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * Overwrites any current dialog and clears isSending so the loading indicator stops behind the
     * dialog.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(
            acceptRequestDialog =
                Dialog(
                    type = DialogType.ACCEPT_REQUEST_VELOCITY_EXCEEDED,
                    state =
                        ConfirmationDialogViewState(
                            false,
                            title = StringProvider.stringProviderForResource(R.string.zelle_cannot_send),
                            message =
                                StringProvider.stringProviderForResource(
                                    R.string.zelle_you_exceeded_your_payments_limit,
                                ),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok),
                        ),
                ),
            isSending = false,
        )
}
