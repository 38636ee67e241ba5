package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

internal object LimitExceededStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    /**
     * Replaces any current dialog with the limit-exceeded one, which has only an OK action.
     * isSending is cleared along with it.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        acceptRequestDialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_LIMIT_EXCEEDED,
            state = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_cannot_send),
                message = StringProvider.stringProviderForResource(R.string.zelle_you_exceeded_your_amount_limit),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok),
            ),
        ),
        isSending = false,
    )
}
