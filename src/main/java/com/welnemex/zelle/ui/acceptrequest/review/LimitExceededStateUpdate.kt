package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

private object LimitExceededStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    /**
     * Replaces any current dialog with the limit-exceeded one, which has only an OK action.
     * isLoading is cleared along with it.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        dialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_LIMIT_EXCEEDED,
            dialogViewState = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_cannot_send),
                message = StringProvider.stringProviderForResource(R.string.zelle_you_exceeded_your_amount_limit),
                positiveMessage = StringProvider.stringProviderForResource(R.string.zelle_ok),
            ),
        ),
        isLoading = false,
    )
}
