package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

internal object NotEnoughFundsStateUpdate : (
    AcceptRequestReviewModelState
) -> AcceptRequestReviewModelState {

    /**
     * Replaces any current dialog. Its single action offers changing the account. isSending is
     * cleared so the sending animation does not stay up behind the dialog.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        acceptRequestDialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_NOT_ENOUGH_FUNDS,
            state = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_cannot_send),
                message = StringProvider.stringProviderForResource(R.string.zelle_you_dont_have_enough),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_change_account),
            ),
        ),
        isSending = false,
    )
}
