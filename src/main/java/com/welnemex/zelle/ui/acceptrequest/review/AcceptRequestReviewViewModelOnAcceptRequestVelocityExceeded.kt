package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

/**
 * Reducer for a payment-limit result: shows a "cannot send" dialog with only an OK action.
 */
private object AcceptRequestReviewViewModelOnAcceptRequestVelocityExceeded :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {
    /**
     * Overwrites any current dialog and clears isLoading so the loading indicator stops behind the
     * dialog.
     */
    override fun invoke(it: AcceptRequestReviewModelState) =
        it.copy(
            dialog =
                Dialog(
                    type = DialogType.ACCEPT_REQUEST_VELOCITY_EXCEEDED,
                    vs =
                        ConfirmationDialogViewState(
                            false,
                            title = StringProvider.stringProviderForResource(R.string.zelle_cannot_send),
                            content =
                                StringProvider.stringProviderForResource(
                                    R.string.zelle_you_exceeded_your_payments_limit,
                                ),
                            confirmCta = StringProvider.stringProviderForResource(R.string.zelle_ok),
                        ),
                ),
            isLoading = false,
        )
}
