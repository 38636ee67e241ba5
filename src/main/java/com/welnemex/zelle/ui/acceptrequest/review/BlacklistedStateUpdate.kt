package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.R

internal object BlacklistedStateUpdate :
    (AcceptRequestReviewModelState) -> AcceptRequestReviewModelState {

    /**
     * Replaces any current dialog with the blacklisted one, offering contact support or cancel.
     * isSending is cleared so loading is not shown alongside the dialog.
     */
    override fun invoke(modelState: AcceptRequestReviewModelState) = modelState.copy(
        acceptRequestDialog = Dialog(
            type = DialogType.ACCEPT_REQUEST_BLACKLISTED,
            state = ConfirmationDialogViewState(
                false,
                title = StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
                message = StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_your_zelle_registered_profile),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_contact_support),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
            ),
        ),
        isSending = false,
    )
}
